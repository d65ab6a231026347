/*
 * Immutable add-to-wallet result view state; isLoading defaults to false.
 */
package com.norletix.go_app.features.norletix_pay.dialog

data class AddToWalletResultViewState(
    val isLoading: Boolean = false
)
