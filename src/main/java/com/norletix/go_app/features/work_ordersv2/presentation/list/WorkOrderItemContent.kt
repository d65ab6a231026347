/*
 * Draws one work order row in the list, handing every row the same cost-info flag and click
 * callback, both fixed when the class is built.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderItem
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState

class WorkOrderItemContent(
    private val showWorkOrderCostInfo: Boolean,
    private val onWorkOrderClicked: (WorkOrderUiState) -> Unit,
) {

    @Composable
    operator fun invoke(item: WorkOrderUiState) {
        // Tags the modifier with the item's number so each row carries its order number, while
        // clicks pass the whole item state back.
        WorkOrderItem(
            modifier = Modifier.tag(item.number),
            item = item,
            showWorkOrderCostInfo = showWorkOrderCostInfo,
            onWorkOrderClicked = onWorkOrderClicked
        )
    }
}
