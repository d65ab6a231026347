package com.norletix.go_app.repositories.login

import com.norletix.go_app.Environment
import com.norletix.go_app.api.GoogleOAuthApi
import com.norletix.go_app.api.OAuthApi
import com.norletix.go_app.models.access_token.AccessToken
import com.norletix.go_app.models.login.LoginRequest
import javax.inject.Inject

class LoginRepository @Inject constructor() {
    private val oAuthApi = OAuthApi.get()

    suspend fun loginWithNorletix(loginRequest: LoginRequest) = oAuthApi.loginWithPasswordGrant(loginRequest)

    /**
     * Two-step sign-in. The server auth code is first exchanged with Google for an access token.
     * That token is then sent to Norletix as an "assertion" grant, so the second request cannot be
     * built until the first returns.
     */
    suspend fun loginWithGoogle(serverAuthCode: String, environment: Environment): AccessToken {
        val googleExchangeTokenRequest = mapOf(
                "client_id" to environment.googleWebClientId,
                "client_secret" to environment.googleWebClientSecret,
                "grant_type" to "authorization_code",
                "code" to serverAuthCode)
        val googleAccessToken = GoogleOAuthApi.get().exchangeServerAuthCode(googleExchangeTokenRequest)

        val norletixExchangeTokenRequest = mapOf(
                "client_id" to environment.norletixOauthClientId,
                "client_secret" to environment.norletixOauthClientSecret,
                "redirect_uri" to environment.norletixOauthRedirectUrl,
                "grant_type" to "assertion",
                "assertion" to googleAccessToken.accessToken)
        return OAuthApi.get().exchangeGoogleAccessToken(norletixExchangeTokenRequest)
    }
}
