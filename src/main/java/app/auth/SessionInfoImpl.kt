package app.auth

import account.data.AccountRepository2
import com.norletix.fleetiomultiplatform.core.account.Account
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.AuthSettingsStore

/**
 * Provide a representation of the current Session
 */
class SessionInfoImpl : SessionInfo, KoinComponent {

    // Own JVM getter names, so they do not clash with getAccountApi and getSessionState below.
    @get:JvmName("sessionStateValue") private val sessionState: AuthSettingsStore by inject()
    @get:JvmName("accountApiValue") private val accountApi: AccountRepository2 by inject()

    private fun getAccountApi(): AccountRepository2 {
        return accountApi
    }

    private fun getSessionState(): AuthSettingsStore {
        return sessionState
    }



    // PROPERTIES
    //
    //   note: Required for interface implem.

    override fun getAccessToken() : String               { return getSessionState().accessToken }
    /**
     * The refresh token is read from the store's account token entry.
     */
    override fun getRefreshToken() : String              { return getSessionState().accountToken }
    /**
     * Looks up the account by the stored account id, not the user id.
     */
    override suspend fun fetchAccount() : Account?       { return getAccountApi().getAccount(id = getSessionState().accountId.toLong())  }

    /**
     * Widens the stored Int id, so the result is never null despite the nullable type.
     */
    override fun getUserId() : Long?                     { return getSessionState().userId.toLong() }
    /**
     * Roles come from the store's account token list.
     */
    override fun getRoles() : List<String>               { return getSessionState().accountTokenList }
}
