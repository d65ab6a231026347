/*
 * Draws one repair order card from the approved repair orders state, filling the available width.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.features.norletix_pay.pay_screen.components.RepairOrderItem

internal class RepairOrderItemContent(
    private val readyToPayRoState: PayViewState.ApprovedRepairOrdersState,
    private val page: Int
) {
    @Composable
    operator fun invoke() {
        // Requires the Success variant and a valid cardStates index; otherwise the cast or the
        // index lookup throws.
        val state = (readyToPayRoState as PayViewState.ApprovedRepairOrdersState.Success)
            .cardStates[page]
        RepairOrderItem(
            modifier = Modifier.fillMaxWidth(),
            state = state
        )
    }
}
