/*
 * Lets OkHttp recover from unauthorized responses under the new auth scheme by refreshing the
 * session and retrying the request with the stored access token. Every call runs under one lock
 * shared by all instances, so parallel failures are handled one at a time. A non-401 status or a
 * failed refresh resets the store, calls fireSessionExpiredEvent and returns null, so OkHttp
 * stops. Under the old scheme it returns null without touching the store.
 */
package com.norletix.go.common.network.retrofit

import app.auth.AuthSessionStore
import app.auth.NorletixNetworkManager as DefaultNetworkManager
import app.auth.SessionResult
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber

internal class TokenRefreshAuthenticator(
    private val networkManager: AuthSessionStore = DefaultNetworkManager(),
) : Authenticator {
    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        synchronized(lock) {
            if (networkManager.isNewAuthScheme()) {
                val isNewTokenAcquired =
                    run {
                        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) {
                            return@run false
                        }
                        return@run runBlocking {
                            // If the failed request carried token A but the store now holds B, an
                            // earlier call has already refreshed, so the request is retried with B
                            // without a second fetch.
                            val authIsStaleAfterRefresh =
                                response.request.header("Access-Token") != networkManager.getAccessToken()
                            if (authIsStaleAfterRefresh) {
                                return@runBlocking true
                            }
                            val result = networkManager.fetchSession()
                            return@runBlocking when (result) {
                                is SessionResult.Success -> {
                                    Timber.i("Successfully refreshed auth tokens")
                                    true
                                }

                                else -> {
                                    Timber.e("Failed to refresh auth tokens")
                                    false
                                }
                            }
                        }
                    }
                if (isNewTokenAcquired) {
                    return response.request
                        .newBuilder()
                        .header("Access-Token", networkManager.getAccessToken() ?: "")
                        .build()
                }
                networkManager.reset()
                fireSessionExpiredEvent("TokenRefreshAuthenticator for stateful token")
            }
            return null
        }
    }

    companion object {
        val lock = Unit
    }
}
