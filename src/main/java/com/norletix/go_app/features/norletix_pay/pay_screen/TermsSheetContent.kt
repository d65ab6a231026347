/*
 * Shows the terms sheet using the view state's activation progress and terms URL; activating sends
 * an activation event for the wallet's card, while closing only clears the shared showTerms flag.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norletix.go_app.features.norletix_pay.pay_screen.components.NorletixPayTermsSheet
import com.norletix.go_app.models.norletix_pay.CardWalletStatus

internal class TermsSheetContent(
    private val viewState: PayViewState,
    private val cardWalletStatus: CardWalletStatus?,
    private val onEvent: (PayScreenEvent) -> Unit,
    private val showTerms: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        val activationInProgress = viewState.activationInProgress
        val termsUrl = viewState.termsUrl
        // Nothing is sent when the status or its card is null, and the trailing Unit makes the
        // lambda return Unit in both cases.
        val onActivate = {
            cardWalletStatus?.card?.let { card ->
                onEvent(PayScreenEvent.ActivateCardClicked(card))
            }
            Unit
        }
        val onDismiss = { showTerms.value = false }
        NorletixPayTermsSheet(
            activationInProgress = activationInProgress,
            termsUrl = termsUrl,
            onActivate = onActivate,
            onClose = onDismiss
        )
    }
}
