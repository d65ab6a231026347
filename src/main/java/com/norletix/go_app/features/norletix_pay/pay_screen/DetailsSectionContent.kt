/*
 * Renders the details section from the pay view state with 24 dp horizontal padding, forwarding
 * its user actions to the given callback.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.features.norletix_pay.pay_screen.components.DetailsSection

internal class DetailsSectionContent(
    private val viewState: PayViewState,
    private val onEvent: (PayScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // State is fixed at construction, so a new instance is needed to show newer state.
        DetailsSection(
            modifier = Modifier.padding(horizontal = 24.dp),
            viewState = viewState,
            onEvent = onEvent
        )
    }
}
