/*
 * Sealed event hierarchy whose Retry case is a single shared instance.
 */
package com.norletix.go_app.features.norletix_pay.dialog

sealed class AddToWalletResultEvent {
    /**
     * Being a data object, Retry prints as "Retry" in toString.
     */
    data object Retry : AddToWalletResultEvent()
}
