/*
 * Shares the account the user picked with observers of this ViewModel, and passes mobile device
 * changes on to MobileDeviceRepository.
 */
package com.norletix.go_app.view_models.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go_app.models.account.Account
import com.norletix.go.common.model.MobileDevice
import com.norletix.go_app.repositories.mobile_device.MobileDeviceRepository

class AccountViewModel : ViewModel() {
    private val selectedAccount = MutableLiveData<Account>()
    /**
     * Read-only view of selectedAccount, so only selectAccount can change it.
     */
    val accountSelected: LiveData<Account> = selectedAccount

    fun selectAccount(account: Account) {
        selectedAccount.value = account
    }

    fun updateMobileDevice(mobileDevice: MobileDevice) {
        // A new repository is created on each call, and the save's outcome is neither returned nor
        // posted to observers.
        val mobileDeviceRepository = MobileDeviceRepository()
        mobileDeviceRepository.saveMobileDevice(mobileDevice)
    }
}
