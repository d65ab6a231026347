/*
 * Runs the account picker: on creation it loads the user's accounts, publishes them as state and
 * auto-selects when there is exactly one account with an id. Choosing an account fetches it,
 * switches the stored session when needed, then passes device data, credentials and language
 * settings on to the shared network and settings layers. Each step runs through the viewModelScope
 * run helper, which takes work and onError blocks. Failures are logged and reported to the screen
 * as an Error effect, and a settings failure also logs the user out.
 */
package com.norletix.go_app.features.login.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthSessionStore
import com.norletix.fleetiomultiplatform.core.settings.NorletixSettingsHelper
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.features.settings.user_settings.domain.use_case.UpdateLanguageSettings
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.mobile_device.MobileDeviceRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.Language
import settings.AuthSettingsStore
import timber.log.Timber
import javax.inject.Inject

class AccountsViewModel @Inject constructor(
    val sessionService: SessionService,
    val accountRepository: AccountRepository,
    val networkManager: AuthSessionStore,
    val settings: AuthSettingsStore,
    private val mobileDeviceRepository: MobileDeviceRepository,
    private val getAppLanguage: GetAppLanguage,
    private val updateLanguageSettings: UpdateLanguageSettings,
    private val analyticsService: AnalyticsService,
    private val mobileDevice: MobileDevice,
    private val featureFlags: FeatureFlags,
) : AccountsContract,
    ViewModelWithEffect<AccountsContract.Effect> by EffectFlowViewModel<AccountsContract.Effect>(),
    ViewModel() {

    /**
     * Only this class writes the state; the screen reads it through the read-only view below.
     */
    private val _state = MutableStateFlow(AccountsContract.State())
    override val state: StateFlow<AccountsContract.State> = _state.asStateFlow()

    init {
        loadAccounts()
    }

    override fun onEvent(event: AccountsContract.Event) {
        when (event) {
            is AccountsContract.Event.AccountSelected -> viewModelScope.run {
                // The selection is written to state before the account work starts.
                onStart {
                    _state.value = _state.value.copy(selected = event.accountId)
                }
                work {
                    selectAccount(event.accountId)
                    // The SelectAccount effect is sent only after selectAccount returns without
                    // throwing. A failure there is only logged and no effect is sent.
                    sendEffect(AccountsContract.Effect.SelectAccount(event.accountId))
                }
                onError { throwable ->
                    Timber.e(throwable, "Error selecting account")
                }
            }
        }
    }

    private fun loadAccounts() {
        // On success this flag is not cleared on its own; a whole new State is built with only
        // list and selected given.
        _state.value = _state.value.copy(isLoading = true)
        viewModelScope.run {
            work {
                val accounts = accountRepository.getAccounts()
                // A null token becomes an empty string, so the token list has one entry per
                // account.
                networkManager.setAccountTokens(accounts.map { it.token ?: "" })
                sessionService.setHasMultipleAccounts(accounts.count() > 1)
                // With a single account whose id is null, neither branch updates state, so the
                // loading flag stays as set above.
                if (accounts.count() == 1) {
                    val id = accounts[0].id
                    if (id != null) {
                        _state.value =
                            AccountsContract.State(
                                list = accounts,
                                selected = id,
                            )
                        onEvent(AccountsContract.Event.AccountSelected(accountId = id))
                    }
                } else {
                    // Zero accounts, or two or more, show the list with nothing selected. For zero
                    // accounts, setHasMultipleAccounts also gets false.
                    _state.value =
                        AccountsContract.State(
                            list = accounts,
                            selected = null,
                        )
                }
            }
            onError { throwable ->
                Timber.e(throwable, "Error loading accounts")
                _state.value = _state.value.copy(isLoading = false)
                sendEffect(AccountsContract.Effect.Error)
            }
        }
    }

    private fun loadUserSettings() {
        viewModelScope.run {
            work {
                val appLanguage = updateLanguageSettings()
                val language = getAppLanguage()
                // The language is read back after the update and stored in the auth settings as a
                // Language found by its code.
                settings.appLanguage = Language.fromCode(language.code)
                sendEffect(AccountsContract.Effect.ChangeAppLanguage(appLanguage))
            }
            onError { throwable ->
                Timber.e(throwable, "Error fetching user settings")
                // Failing to load settings ends the session rather than leaving a partly set-up
                // account.
                sessionService.logout()
                sendEffect(AccountsContract.Effect.Error)
            }
        }
    }

    /**
     * updateSession runs first because updateSessionOnKmmLibrary reads sessionService.account.
     * When the account changes and has a token, that push happens twice.
     */
    private suspend fun selectAccount(accountId: Int) {
        val account = accountRepository.getAccount(Account(id = accountId))
        updateSession(account)
        updateMobileDevice(mobileDevice)
        updateSessionOnKmmLibrary()
        loadUserSettings()
    }

    private fun updateMobileDevice(mobileDevice: MobileDevice) {
        viewModelScope.run {
            work {
                mobileDeviceRepository.saveMobileDevice(mobileDevice)
            }
            onError { throwable ->
                Timber.e(throwable, "Error updating mobile device")
                sendEffect(AccountsContract.Effect.Error)
            }
        }
    }

    private fun updateSession(newAccount: Account) {
        with(newAccount) {
            // Reselecting the account that is already logged in changes nothing, not even the last
            // account id.
            if (sessionService.isLoggedIn() && id == sessionService.account.id) {
                return@with
            }
            // A missing id is stored as SessionService.DEFAULT_LAST_ACCOUNT_ID.
            sessionService.setLastAccountId(id ?: SessionService.DEFAULT_LAST_ACCOUNT_ID)
            // With no token, only the last account id is recorded; the database and the current
            // account stay as they were.
            if (newAccount.token == null) {
                return@with
            }
            // Local data is cleared before the new account and its token are stored.
            sessionService.clearDatabase()
            sessionService.setAccountAndToken(this, analyticsService)
            sessionService.setForceResyncAccount(false)
            updateSessionOnKmmLibrary()
        }
    }

    private fun updateSessionOnKmmLibrary() {
        // The same flag also decides below whether a bearer token is pushed.
        networkManager.setUseNewAuthScheme(featureFlags.statefulAuth.enabled)
        sessionService.account.let {
            // A missing account id is sent as 0 and a missing token as an empty string.
            networkManager.setAccount(
                accountId = it.id ?: 0,
                accountToken = it.token ?: "",
                appLanguage = Language.fromCode(getAppLanguage().code),
            )
        }
        // With no user in the session, user id 0 is sent.
        networkManager.setUserId(sessionService.user?.id ?: 0)
        // using only stateless tokens
        if (!featureFlags.statefulAuth.enabled) sessionService.accessToken?.let {
            // A "Bearer " prefix is stripped, so "Bearer abc" is sent as "abc". A token without
            // the prefix is sent as it is.
            if (it.startsWith("Bearer")) {
                networkManager.setBearerToken(bearerToken = it.removePrefix("Bearer "))
            } else networkManager.setBearerToken(it)
        }
        // The shared module's own Ktor clients (notification settings, accounts) read NorletixSettings.
        NorletixSettingsHelper().configure(
            sessionService.baseApiUrl,
            sessionService.account.id ?: -1,
            "Bearer ${sessionService.accessToken}",
            sessionService.accountToken ?: "",
        )
    }
}
