package app.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.AuthSettingsStore

/**
 * Implements [AuthSessionsClientInterface] :: this is responsible for handling higher-level methods for AuthAPI
 */
class AuthSessionsClientImpl : AuthSessionsClientInterface, KoinComponent {

    /**
     * A logged-in session therefore means the new scheme with both tokens present.
     */
    override fun isLoggedIn(): Boolean {
        return AuthSessionsClientInterface.AuthSessionsClientDefaults.hasCompleteSession(this)
    }

    /**
     * Koin's inject resolves lazily, on first access.
     */
    // The delegated properties get their own JVM getter names, so they do not clash with the
    // interface getters below.
    @get:JvmName("authApiValue") private val authApi: AuthApi by inject()
    @get:JvmName("sessionStoreValue") private val sessionStore: AuthSettingsStore by inject()

    override fun getSessionStore() : AuthSettingsStore { return sessionStore }
    override fun getAuthApi() : AuthApi { return authApi }

    /**
     * Not on the interface. Callers need the concrete type for these helpers.
     */
    fun canRefresh(): Boolean {
        return AuthSessionsClientInterface.AuthSessionsClientDefaults.canRefresh(this)
    }

    fun canUpgrade(): Boolean {
        return AuthSessionsClientInterface.AuthSessionsClientDefaults.canUpgrade(this)
    }

    suspend fun login(username: String, password: String): SessionResult {
        return AuthSessionsClientInterface.AuthSessionsClientDefaults.login(this, username, password)
    }

    suspend fun logout(): Boolean {
        return AuthSessionsClientInterface.AuthSessionsClientDefaults.logout(this)
    }

    suspend fun refresh() : SessionResult {
        return AuthSessionsClientInterface.AuthSessionsClientDefaults.refresh(this)
    }

    suspend fun upgrade() : SessionResult {
        return AuthSessionsClientInterface.AuthSessionsClientDefaults.upgrade(this)
    }
}
