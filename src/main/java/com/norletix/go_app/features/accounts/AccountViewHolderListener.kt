/*
 * Callback that receives the Account a user picked from the list.
 */
package com.norletix.go_app.features.accounts

import com.norletix.go_app.models.account.Account

interface AccountViewHolderListener {
    fun onAccountSelected(account: Account)
}
