/*
 * Exposes the account list as LiveData that calls AccountRepository.getAccounts each time
 * loadAccounts() fires the Unit trigger, and requests nothing before the first call.
 */
package com.norletix.go_app.view_models.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.account.Account
import com.norletix.go_app.repositories.account.AccountRepository

class AccountListViewModel : ViewModel() {
    private val accountRepository: AccountRepository = AccountRepository()
    private val loadAccounts = MutableLiveData<Unit>()

    val accounts: LiveData<NetworkState<List<Account>>> = loadAccounts.switchMap {
        accountRepository.getAccounts()
    }

    fun loadAccounts() {
        // setValue dispatches even when the value is Unit again, so every call re-runs the
        // switchMap lambda and requests the accounts again.
        loadAccounts.value = Unit
    }
}
