/*
 * Declares the account selection contract: State carries a loading flag, the accounts list and an
 * optional selection that starts as null, the UI sends AccountSelected, and the view model answers
 * with Error, SelectAccount or ChangeAppLanguage effects.
 */
package com.norletix.go_app.features.login.accounts

import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.UdfContract

interface AccountsContract : UdfContract<AccountsContract.State, AccountsContract.Event, AccountsContract.Effect> {

    data class State(
        val isLoading: Boolean = false,
        val list: List<Account> = emptyList(),
        val selected: Int? = null
    )

    sealed class Effect {
        data object Error : Effect()
        data class SelectAccount(val accountId: Int) : Effect()
        data class ChangeAppLanguage(val language: SessionService.Language) : Effect()
    }

    sealed class Event {
        data class AccountSelected(val accountId: Int) : Event()
    }
}
