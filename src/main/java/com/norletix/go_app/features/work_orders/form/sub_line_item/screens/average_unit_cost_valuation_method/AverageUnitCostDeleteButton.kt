/*
 * Renders a full-width text button that only reports a delete request to the caller through the
 * supplied callback and keeps no state of its own.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The ColumnScope receiver makes align(Alignment.CenterHorizontally) available, so this button can
 * only be placed inside a Column.
 */
@Composable
fun ColumnScope.AverageUnitCostDeleteButton(onEvent: (AverageUnitCostWorkOrderSubLineItemFormScreenEvent) -> Unit) {
    TextButton(
        modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
        contentPadding = PaddingValues(vertical = 12.dp),
        onClick = { onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.Delete()) },
    ) {
        Text(text = "Delete")
    }
}
