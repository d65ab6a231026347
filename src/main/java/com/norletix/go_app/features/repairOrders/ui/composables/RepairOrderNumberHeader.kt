/*
 * Shows the repair order heading by formatting a string resource with the current service entry's
 * repair order id, styled from the app theme. Because it reads the shared state holder during
 * composition, the text recomposes whenever that state changes.
 */
package com.norletix.go_app.features.repairOrders.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.norletix.go_app.R
import com.norletix.go_app.features.repairOrders.RepairOrderDetailsViewModel
import app.theme.ThemeAccessor

class RepairOrderNumberHeader(
    private val uiState: State<RepairOrderDetailsViewModel.State>,
) {
    @Composable
    operator fun invoke() {
        // With no service entry or no id, the number becomes an empty string, so the label still
        // renders.
        val number = uiState.value.serviceEntry?.autoIntegrateRepairOrderId ?: ""
        val text = stringResource(R.string.repair_order_number, number)
        // Starts from the theme heading style and overrides only the colour, font size and line
        // height.
        val textStyle = ThemeAccessor.typography.heading.copy(
            color = ThemeAccessor.colors.text.copy.ink,
            fontSize = 22.sp,
            lineHeight = 28.sp,
        )

        Text(
            text = text,
            style = textStyle,
        )
    }
}
