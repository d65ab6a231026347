/*
 * Ktor Auth provider that attaches an Access-Token header obtained from NorletixNetworkManager and
 * asks that manager for a new session when Auth decides to refresh.
 */
package app.http

import app.auth.NorletixNetworkManager as NetworkManager
import app.auth.SessionResult
import io.ktor.client.plugins.auth.AuthProvider
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.statement.HttpResponse
import io.ktor.http.auth.HttpAuthHeader

class StatefulTokenAuthProvider : AuthProvider {
    /**
     * Only Bearer challenges in a response select this provider for refresh.
     */
    override fun isApplicable(auth: HttpAuthHeader): Boolean = auth.authScheme == "Bearer"

    override suspend fun addRequestHeaders(request: HttpRequestBuilder, authHeader: HttpAuthHeader?) {
        // A fresh NetworkManager is created for each read, and the token is fetched even when the
        // scheme check below turns out false.
        val token = NetworkManager().getAccessToken()
        val isNewAuth = NetworkManager().isNewAuthScheme()

        // When the new scheme is off, this provider adds no header at all.
        if (isNewAuth) {
            request.headers {
                // Remove if exists to avoid duplicates
                if (contains("Access-Token")) {
                    remove("Access-Token")
                }
                append("Access-Token", token)
            }
        }
    }

    /**
     * Returning true makes Auth add headers before the first send instead of waiting for a 401.
     */
    override fun sendWithoutRequest(request: HttpRequestBuilder): Boolean = true

    @Deprecated("Please use sendWithoutRequest function instead", level = DeprecationLevel.ERROR)
    override val sendWithoutRequest: Boolean
        get() = true

    /**
     * A retry happens only when the session fetch returns Success.
     */
    override suspend fun refreshToken(response: HttpResponse): Boolean {
        val result = NetworkManager().fetchSession()
        return result is SessionResult.Success
    }
}
