/*
 * Shows UnlockableCard for one issued card; the view state's isShowingCardInfo flag sets whether
 * it is unlocked, and cardNumberUrl and cardCvcUrl go in as params and otherParams.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.runtime.Composable
import com.norletix.go_app.features.norletix_pay.pay_screen.components.UnlockableCard
import com.norletix.go_app.models.norletix_pay.IssuedCard

internal class UnlockableCardContent(
    private val card: IssuedCard,
    private val viewState: PayViewState,
    private val onEvent: (PayScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Events from the card go to the given callback.
        UnlockableCard(
            card = card,
            isUnlocked = viewState.isShowingCardInfo,
            params = viewState.cardNumberUrl,
            otherParams = viewState.cardCvcUrl,
            onEvent = onEvent
        )
    }
}
