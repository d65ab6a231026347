/*
 * Retrofit interface for turning a server auth code into a GoogleOAuthToken. It talks to a fixed
 * base address rather than the app's own server.
 */
package com.norletix.go_app.api

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.models.google_oauth_token.GoogleOAuthToken
import com.norletix.go_app.repositories.makeRetrofit
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GoogleOAuthApi {
    companion object {
        private const val OAUTH_URL = "https://www.googleapis.com"

        /**
         * Builds a new Retrofit client from the application context on every call, so callers may
         * want to keep the result.
         */
        fun get(): GoogleOAuthApi {
            return makeRetrofit(
                AlviVioApplication.applicationContext(),
                OAUTH_URL
            ).create(GoogleOAuthApi::class.java)
        }
    }

    @POST("/oauth2/v4/token")
    suspend fun exchangeServerAuthCode(@QueryMap params: Map<String, String?>): GoogleOAuthToken
}
