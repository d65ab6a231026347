/*
 * Loads the accounts once when created and exposes the outcome as Compose state that starts as
 * Loading. Exactly one account yields Single. Any other count yields List, preselected with the
 * session's last account id. A failure while loading yields Error.
 */
package com.norletix.go_app.features.accounts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.Account
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go.common.session.services.SessionService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class AccountListViewModel @Inject constructor(
    val sessionService: SessionService,
    val accountRepository: AccountRepository
) : ViewModel() {

    val state: MutableState<AccountListState> = mutableStateOf<AccountListState>(AccountListState.Loading)

    init {
        loadAccounts()
    }

    fun loadAccounts() {
        flow<Unit> {
            val accounts = accountRepository.getAccounts()
            // Zero accounts fall through to List with an empty list, not Single.
            if (accounts.size == 1) {
                state.value = AccountListState.Single(accounts.first())
            } else {
                val selected = sessionService.lastAccountId
                state.value = AccountListState.List(accounts, selected)
            }
        }.catch{
            state.value = AccountListState.Error
        }.launchIn(viewModelScope)
    }

    /**
     * Replaces the whole state, so the caller passes the list again along with the new id.
     */
    fun updateAccountSelection(list: kotlin.collections.List<Account>, selectedAccountId: Int) {
        state.value = AccountListState.List(list, selectedAccountId)
    }
}
