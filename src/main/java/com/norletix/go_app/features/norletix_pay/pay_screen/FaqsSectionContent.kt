/*
 * Shows FaqsSection for the given pay view state, padded 24 dp horizontally, and hands the
 * section's events to the supplied callback.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.features.norletix_pay.pay_screen.components.FaqsSection

internal class FaqsSectionContent(
    private val viewState: PayViewState,
    private val onEvent: (PayScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The whole view state is passed, leaving the section to choose which fields it reads.
        FaqsSection(
            modifier = Modifier.padding(horizontal = 24.dp),
            viewState = viewState,
            onEvent = onEvent
        )
    }
}
