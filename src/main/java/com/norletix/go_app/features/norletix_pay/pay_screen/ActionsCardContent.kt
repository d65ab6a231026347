/*
 * Renders the actions card from the pay view state, passing user events back through the given
 * callback.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.features.norletix_pay.pay_screen.components.ActionsCard

internal class ActionsCardContent(
    private val viewState: PayViewState,
    private val onEvent: (PayScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Horizontal padding of 24 dp matches the other pay screen section wrappers.
        ActionsCard(
            modifier = Modifier.padding(horizontal = 24.dp),
            viewState = viewState,
            onEvent = onEvent
        )
    }
}
