/*
 * Declares a Retrofit POST to the token path that sends every map entry as a query parameter and
 * parses the reply into a GoogleOAuthToken.
 */
package com.norletix.go_app.features.login.data.api

import com.norletix.go_app.models.google_oauth_token.GoogleOAuthToken

import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GoogleOAuthApi {
    @POST("/oauth2/v4/token")
    suspend fun exchangeServerAuthCode(@QueryMap params: Map<String, String>): GoogleOAuthToken
}
