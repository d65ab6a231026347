/*
 * Shows the terms sheet, in GoTheme, as the body of an animated-visibility transition. The
 * constructor keeps the screen state, wallet status, event callback and shared showTerms flag, and
 * passes them unchanged to TermsSheetContent.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.theme.GoTheme

class CardWalletAnimatedContent(
    private val viewState: PayViewState,
    private val cardWalletStatus: CardWalletStatus,
    private val onEvent: (PayScreenEvent) -> Unit,
    private val showTerms: MutableState<Boolean>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        GoTheme {
            // The trailing parentheses call the constructed TermsSheetContent object at once, so
            // it renders inside this theme.
            TermsSheetContent(
                viewState = viewState,
                cardWalletStatus = cardWalletStatus,
                onEvent = onEvent,
                showTerms = showTerms
            )()
        }
    }
}
