/*
 * Sealed events for the add-to-wallet result; its only subtype carries a card wallet status.
 */
package com.norletix.go_app.features.norletix_pay.dialog

import com.norletix.go_app.models.norletix_pay.CardWalletStatus

sealed class AddToWalletResultViewEvent {
    data class AddToWallet(
        val cardWalletStatus: CardWalletStatus
    ): AddToWalletResultViewEvent()
}
