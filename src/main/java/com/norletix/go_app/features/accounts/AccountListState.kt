/*
 * Screen states for the account list: loading, failure, one lone account, or several accounts with
 * an optional selected account id.
 */
package com.norletix.go_app.features.accounts

import com.norletix.go.common.model.Account

sealed class AccountListState {
    object Loading: AccountListState()
    object Error: AccountListState()
    data class Single(val selected: Account): AccountListState()
    data class List(val list: kotlin.collections.List<Account>, val selected: Int? = null): AccountListState()
}
