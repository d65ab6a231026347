/*
 * Declares two POSTs to the same token path. The first sends a LoginRequest as the request body
 * and parses a LoginResponse. The second sends its fields as query parameters and parses an
 * AccessToken.
 */
package com.norletix.go_app.features.login.data.api

import com.norletix.go_app.models.access_token.AccessToken
import com.norletix.go_app.models.login.LoginRequest
import com.norletix.go_app.models.login.LoginResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface OAuthApi {
    @POST("/oauth/token")
    suspend fun loginWithPasswordGrant(@Body loginRequest: LoginRequest): LoginResponse

    /**
     * The map's keys and values become query parameters. LoginRepositoryImpl fills them with an
     * assertion grant that carries a Google access token.
     */
    @POST("/oauth/token")
    suspend fun exchangeGoogleAccessToken(@QueryMap params: Map<String, String>): AccessToken
}
