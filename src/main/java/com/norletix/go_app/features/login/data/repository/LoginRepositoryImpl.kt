/*
 * Implements both sign-in paths. The password login is a single pass-through call. The Google
 * login is two network calls in order. First, the server auth code goes to the Google token path
 * with the Google web client credentials. Then the access token from that reply is posted as an
 * assertion grant, together with the Norletix client credentials and redirect URI. Every
 * credential comes from the Environment argument.
 */
package com.norletix.go_app.features.login.data.repository

import com.norletix.go.common.global.utils.Environment
import com.norletix.go_app.features.login.data.api.GoogleOAuthApi
import com.norletix.go_app.features.login.data.api.OAuthApi
import com.norletix.go_app.models.access_token.AccessToken
import com.norletix.go_app.models.login.LoginRequest
import com.norletix.go_app.models.login.LoginResponse
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val oAuthApi: OAuthApi,
    private val googleOAuthApi: GoogleOAuthApi,
) : LoginRepository {
    override suspend fun loginWithNorletix(loginRequest: LoginRequest): LoginResponse {
        return oAuthApi.loginWithPasswordGrant(loginRequest)
    }

    override suspend fun loginWithGoogle(serverAuthCode: String, environment: Environment): AccessToken {
        // These are Google web client credentials, not the Norletix ones.
        val parameters = mapOf(
            Pair("client_id", environment.googleWebClientId),
            Pair("client_secret", environment.googleWebClientSecret),
            Pair("grant_type", "authorization_code"),
            Pair("code", serverAuthCode),
        )
        // The second request cannot be built until this call returns, because its assertion is
        // this reply's accessToken. If this call throws, the Norletix token path is never
        // contacted.
        val googleAccessToken = googleOAuthApi.exchangeServerAuthCode(@Suppress("UNCHECKED_CAST") (parameters as Map<String, String>))
        // Norletix trades the Google access token for its own token, using its own client ID,
        // secret and redirect URI.
        val params = mapOf(
            Pair("client_id", environment.norletixOauthClientId),
            Pair("client_secret", environment.norletixOauthClientSecret),
            Pair("redirect_uri", environment.norletixOauthRedirectUrl),
            Pair("grant_type", "assertion"),
            Pair("assertion", googleAccessToken.accessToken)
        )
        // The caller gets the Norletix AccessToken back, not the Google token.
        return oAuthApi.exchangeGoogleAccessToken(@Suppress("UNCHECKED_CAST") (params as Map<String, String>))
    }
}
