/*
 * Retrofit interface for the app's token endpoint. get() creates it from the Norletix Retrofit
 * client built with the application context.
 */
package com.norletix.go_app.api

import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.models.access_token.AccessToken
import com.norletix.go_app.models.login.LoginRequest
import com.norletix.go_app.models.login.LoginResponse
import com.norletix.go_app.repositories.makeNorletixRetrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface OAuthApi {
    companion object {
        fun get(): OAuthApi {
            return makeNorletixRetrofit(AlviVioApplication.applicationContext()).create(OAuthApi::class.java)
        }
    }

    /**
     * Both methods post to the same path: the password login sends a LoginRequest as the body,
     * while the token exchange sends its params as query parameters and parses an AccessToken.
     */
    @POST("/oauth/token")
    suspend fun loginWithPasswordGrant(@Body loginRequest: LoginRequest): LoginResponse

    @POST("/oauth/token")
    suspend fun exchangeGoogleAccessToken(@QueryMap params: Map<String, String?>): AccessToken
}
