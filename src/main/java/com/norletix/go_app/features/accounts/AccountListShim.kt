/*
 * Carries the title, shared view model and back callback into AccountListScreen.
 */
package com.norletix.go_app.features.accounts

class AccountListShim(
    val title: String = "",
    val sharedViewModel: AccountViewModel,
    val onBackFromCompose: () -> Unit
)
