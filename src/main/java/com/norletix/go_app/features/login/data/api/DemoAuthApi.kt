/*
 * Declares a Retrofit endpoint that sends a token as the `token` query parameter and returns the
 * response as a DemoAuthResponse.
 */
package com.norletix.go_app.features.login.data.api

import retrofit2.http.GET
import retrofit2.http.Query

interface DemoAuthApi {
    @GET("/demo/auth/set_session")
    suspend fun authenticateWithToken(@Query("token") token: String): DemoAuthResponse
}
