/*
 * Applies a chosen account to the session and keeps account-screen state for the activity that
 * hosts it. A selection posted through selectAccount reaches observers through accountSelected,
 * and those observers call updateSession before updateSessionOnKmmLibrary, because the latter
 * reads the session account that updateSession may have just replaced. Two boolean flags are kept
 * in the SavedStateHandle, so they survive process recreation. On creation it starts a coroutine
 * that forwards the session's account event flow to LaunchDarklyService.
 */
package com.norletix.go_app.features.accounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.fleetiomultiplatform.core.settings.NorletixSettingsHelper
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.MobileDevice
import com.norletix.go.common.model.User
import com.norletix.go_app.repositories.mobile_device.MobileDeviceRepository
import com.norletix.go_app.services.LaunchDarklyService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountViewModel
@Inject
constructor(
    val savedStateHandle: SavedStateHandle,
    val sessionService: SessionService,
    val launchDarklyService: LaunchDarklyService,
    val mobileDeviceRepository: MobileDeviceRepository,
    val analyticsService: AnalyticsService,
) : ViewModel() {

    init {
        // Forward account events from the session to LaunchDarkly
        viewModelScope.launch(Dispatchers.IO) {
            launchDarklyService.collectAccountEvents(sessionService.accountEventFlow)
        }
    }

    private val selectedAccount = MutableLiveData<Account>()
    val accountSelected: LiveData<Account> = selectedAccount

    fun selectAccount(account: Account) {
        // LiveData.setValue must be called on the main thread, and active observers receive the
        // account at once.
        selectedAccount.value = account
    }

    fun updateMobileDevice(mobileDevice: MobileDevice) {
        mobileDeviceRepository.saveMobileDevice(mobileDevice)
    }

    fun updateSession(account: Account) {
        // Nothing happens when already logged in to the same account id, so reselecting the
        // current account does nothing. Example: logged in as account 5, selecting 7 stores 7 as
        // the last account id.
        if (!sessionService.isLoggedIn || (account.id != sessionService.account.id)) {
            // The last account id is stored even when the token is null, and a null id falls back
            // to DEFAULT_LAST_ACCOUNT_ID.
            sessionService.setLastAccountId(account.id ?: SessionService.DEFAULT_LAST_ACCOUNT_ID)
            // Without a token the database is kept and the session account is not replaced; with
            // one, the database is cleared before the new account is set.
            if (account.token != null) {
                sessionService.clearDatabase()
                sessionService.setAccountAndToken(account, analyticsService)
            }
        }
    }

    fun updateUser(user: User) {
        sessionService.setUser(user)
    }

    fun getNavigateFromSettings(): Boolean {
        // Reading as Any and comparing with true makes a missing key or a non-Boolean value count
        // as false.
        return savedStateHandle.get<Any>(NAVIGATION_KEY) == true
    }

    fun setNavigateFromSettings(value: Boolean) {
        savedStateHandle[NAVIGATION_KEY] = value
    }

    fun isAccountChanged(): Boolean = savedStateHandle.get<Any>(ACCOUNT_CHANGE_KEY) == true

    fun setAccountChanged(value: Boolean) {
        savedStateHandle[ACCOUNT_CHANGE_KEY] = value
    }

    fun updateSessionOnKmmLibrary() {
        // Reads whatever the session holds at call time, so it must run after updateSession. The
        // account id falls back to -1, the access token gets a "Bearer " prefix, and a new helper
        // is built on every call.
        NorletixSettingsHelper().configure(
            sessionService.baseApiUrl,
            sessionService.account.id ?: -1,
            "Bearer ${sessionService.accessToken}",
            sessionService.accountToken ?: ""
        )
    }
}

private const val NAVIGATION_KEY = "navigation_key"
private const val ACCOUNT_CHANGE_KEY = "account_change_key"
