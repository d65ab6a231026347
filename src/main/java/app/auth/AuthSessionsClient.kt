/*
 * Declares the session client contract plus shared helpers that implementations call, passing
 * themselves as the client. Each network helper reads credentials from the session store, calls
 * the AuthApi and maps the AuthResult into a SessionResult, writing any returned access and
 * refresh tokens back to the store. The predicate helpers read only stored flags and values and
 * make no network call. Logout is the one helper that clears the store.
 */
package app.auth

import settings.AuthSettings

/**
 * The real implementation is here: [AuthSessionsClientImpl]
 */
interface AuthSessionsClientInterface {
    fun isLoggedIn(): Boolean
    fun getSessionStore(): AuthSettings
    fun getAuthApi(): AuthApi

    class AuthSessionsClientDefaults {
        companion object {
            /**
             * True only when the store has the new-scheme flag set and holds both a non-empty
             * access token and a non-empty refresh token; the two locals each hold the store
             * itself, and the tokens are read from it below.
             */
            fun hasCompleteSession(client: AuthSessionsClientInterface): Boolean {
                val accessToken = client.getSessionStore()
                val refreshToken = client.getSessionStore()
                return client.getSessionStore().isUsingNewAuthScheme &&
                        accessToken.accessToken.isNotEmpty() &&
                        refreshToken.refreshToken.isNotEmpty()
            }

            /**
             * All four must hold: a complete session (through isLoggedIn), a positive user id, a
             * non-empty account token and the new-scheme flag.
             */
            fun canRefresh(client: AuthSessionsClientInterface): Boolean {
                return client.isLoggedIn() &&
                        client.getSessionStore().userId > 0 &&
                        client.getSessionStore().accountToken.isNotEmpty() &&
                        client.getSessionStore().isUsingNewAuthScheme
            }

            /**
             * Upgrade is offered only for a new-scheme session that has no access token yet but
             * still has a non-empty bearer token and a positive user id.
             */
            fun canUpgrade(client: AuthSessionsClientInterface): Boolean {
                return client.getSessionStore().isUsingNewAuthScheme &&
                        client.getSessionStore().accessToken.isEmpty() &&
                        client.getSessionStore().bearerToken.isNotEmpty() &&
                        client.getSessionStore().userId > 0
            }

            suspend fun login(client: AuthSessionsClientInterface, username: String, password: String): SessionResult {
                val result = client.getAuthApi().login(username, password)

                var data: SessionResult? = null

                // Only a Success writes to the store; both tokens come from the same response, and
                // the stored user id is left as it was.
                if (result is AuthResult.Success) {
                    data = SessionResult.Success(
                        SessionCredentials(
                            result.tokens.accessToken,
                            result.tokens.refreshToken
                        )
                    )

                    client.getSessionStore()
                        .accessToken = data.tokens.accessToken

                    client.getSessionStore()
                        .refreshToken = data.tokens.refreshToken
                }
                else if (result is AuthResult.Error) {
                    data = SessionResult.Error(result.statusCode, result.body.error)
                }

                // Any other result, such as SuccessNoContent, becomes Error(408, "Unknown error").
                return data ?: SessionResult.Error(408, "Unknown error")
            }

            suspend fun logout(client: AuthSessionsClientInterface): Boolean {
                val result = client.getAuthApi().logout(client.getSessionStore().accessToken, client.getSessionStore().userId)

                // True only for SuccessNoContent; a Success or an Error both give false.
                val data = result is AuthResult.SuccessNoContent

                // The store is cleared whatever the API returned, but only after the call, because
                // the token and user id are read for it first; an exception thrown by the call
                // skips the clearing.
                client.getSessionStore().removeAll()

                return data
            }

            suspend fun refresh(client: AuthSessionsClientInterface) : SessionResult {
                val refreshToken = client.getSessionStore().refreshToken
                val userId = client.getSessionStore().userId
                // Checked before any network call: an empty refresh token or a user id of 0 or
                // less returns Error(408) at once.
                if (refreshToken.isEmpty() || userId <= 0) {
                    return SessionResult.Error(408, "Invalid refresh token and/or user id")
                }

                val result = client.getAuthApi().refresh(refreshToken, userId)

                var data: SessionResult? = null

                if (result is AuthResult.Success) {
                    client.getSessionStore().accessToken = result.tokens.accessToken
                    client.getSessionStore().refreshToken = result.tokens.refreshToken
                    data = SessionResult.Success(
                        SessionCredentials(result.tokens.accessToken, result.tokens.refreshToken)
                    )
                }
                else if (result is AuthResult.Error) {
                    data = SessionResult.Error(result.statusCode, result.body.error)
                }

                return data ?: SessionResult.Error(408, "Unknown error")
            }

            suspend fun upgrade(client: AuthSessionsClientInterface) : SessionResult {
                val bearerToken = client.getSessionStore().bearerToken
                val userId = client.getSessionStore().userId
                // Same early Error(408) guard as refresh, but on the bearer token, which is the
                // only value passed to upgrade.
                if (bearerToken.isEmpty() || userId <= 0) {
                    return SessionResult.Error(408, "Invalid bearer token and/or user id")
                }

                val result = client.getAuthApi().upgrade(bearerToken)

                var data: SessionResult? = null

                if (result is AuthResult.Success) {
                    client.getSessionStore().accessToken = result.tokens.accessToken
                    client.getSessionStore().refreshToken = result.tokens.refreshToken
                    data = SessionResult.Success(
                        SessionCredentials(result.tokens.accessToken, result.tokens.refreshToken)
                    )
                }
                else if (result is AuthResult.Error) {
                    data = SessionResult.Error(result.statusCode, result.body.error)
                }

                return data ?: SessionResult.Error(408, "Unknown error")
            }
        }
    }
}
