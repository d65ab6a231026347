/*
 * Renders the spending control section from the pay view state with 24 dp horizontal padding, and
 * sends the section's user events to the given callback.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.features.norletix_pay.pay_screen.components.SpendingControlSection

internal class SpendingControlSectionContent(
    private val viewState: PayViewState,
    private val onEvent: (PayScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The full view state goes through unchanged.
        SpendingControlSection(
            modifier = Modifier.padding(horizontal = 24.dp),
            viewState = viewState,
            onEvent = onEvent
        )
    }
}
