package app.auth

import co.touchlab.kermit.Logger
import kotlinx.coroutines.runBlocking
import localization.Language
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.AuthSettingsStore

internal class NorletixNetworkManager :
    AuthSessionStore,
    KoinComponent {
    private val api: AuthSettingsStore by inject()

    private val repository = AuthSessionsClientImpl()

    override fun isAuthenticated(): Boolean = repository.isLoggedIn()

    override fun getAccessToken(): String = api.accessToken

    /**
     * The refresh token is the stored install id.
     */
    override fun getRefreshToken(): String = api.installId

    override suspend fun login(
        login: String,
        password: String,
    ): SessionResult = repository.login(login, password)

    override fun setAccountTokens(accountTokens: List<String>?) {
        api.accountTokenList = accountTokens.orEmpty()
    }

    override fun setBearerToken(bearerToken: String?) {
        // The bearer token is stored before any upgrade attempt, so it stays saved even when the
        // upgrade fails.
        api.bearerToken = bearerToken.orEmpty()

        // The upgrade runs only when the session client reports it can upgrade, and it blocks the
        // calling thread.
        if (shouldUpgradeAuthScheme()) {
            // Blocks the caller until the session has been moved to the new auth scheme.
            runBlocking {
                val refresh = fetchUser()

                // The outcome is only logged; a failed upgrade neither throws nor rolls back the
                // stored token.
                if (refresh is SessionResult.Success) {
                    Logger.i { "Successfully upgraded to new auth scheme" }
                } else {
                    Logger.i { "Failed to upgrade to new auth scheme" }
                }
            }
        }
    }

    override fun setAccount(
        accountId: Int,
        accountToken: String,
        appLanguage: Language,
    ) {
        api.accountId = accountId
        api.accountToken = accountToken
        api.appLanguage = appLanguage
    }

    override fun setUserId(userId: Int) {
        api.userId = userId
    }

    override fun setBaseUrl(baseUrl: String) {
        api.setBaseUrl(baseUrl)
    }

    override suspend fun fetchSession(): SessionResult = repository.refresh()

    override fun isNewAuthScheme(): Boolean = repository.canRefresh()

    override fun setUseNewAuthScheme(useNewAuthScheme: Boolean) {
        api.setUseNewAuthScheme(useNewAuthScheme)
    }

    fun shouldUpgradeAuthScheme(): Boolean =
        repository.canUpgrade()

    /**
     * Logs out through the session client when the new auth scheme is in use;
     * otherwise clears the stored auth settings.
     *
     * @return the logout result, or true after the settings have been reset.
     */
    suspend fun refreshAuth(): Boolean {
        // The new scheme logs out through the client without clearing local settings; otherwise
        // every setting is cleared.
        if (isNewAuthScheme()) {
            return repository.logout()
        }

        reset()

        return true
    }

    suspend fun fetchUser(): SessionResult =
        repository.upgrade()

    /** Clears all stored auth settings. */
    override fun reset() {
        api.removeAll()
    }
}
