/*
 * Draws one work-order row by wrapping WorkOrderItem, tagged with the work order number, on the
 * theme's paper background.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderItem
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun WorkOrderListItem(
    item: WorkOrderUiState,
    showWorkOrderCostInfo: Boolean,
    onWorkOrderClicked: (WorkOrderUiState) -> Unit
) {
    // The tag comes only from item.number, so two rows with the same number get the same tag, and
    // the cost total shows only when showWorkOrderCostInfo is true.
    WorkOrderItem(
        modifier = Modifier
            .tag(item.number)
            .background(NorletixTheme.color.paper),
        item = item,
        showTotal = showWorkOrderCostInfo,
        onClick = onWorkOrderClicked
    )
}
