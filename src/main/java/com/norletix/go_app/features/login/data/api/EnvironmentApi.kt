/*
 * Declares a Retrofit GET endpoint whose response is parsed as a list of strings.
 */
package com.norletix.go_app.features.login.data.api

import retrofit2.http.GET

interface EnvironmentApi {
    @GET("/environments")
    suspend fun query(): List<String>
}
