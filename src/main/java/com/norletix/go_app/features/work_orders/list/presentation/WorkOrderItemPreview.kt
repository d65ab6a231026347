/*
 * Renders WorkOrderItem with one fixed, fully filled WorkOrderUiState, so the list item can be
 * drawn without loading real work orders.
 */
package com.norletix.go_app.features.work_orders.list.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * This is a property holding a composable lambda, not an annotated function. The id 1 is passed by
 * position as the first constructor argument. The sample pairs hasAssignedContact = true with a
 * null image URL.
 */
internal val WorkOrderItemPreview: @Composable () -> Unit = {
    WorkOrderItem(
        Modifier,
        item = WorkOrderUiState(
            1,
            description = "Test",
            number = "#409332",
            vehicleId = 1,
            vehicleName = "Vehicle Name",
            completed = true,
            statusColor = R.color.fl_status_navy,
            statusName = "Test Status",
            totalAmount = "$100",
            hasAssignedContact = true,
            assignedContactImageUrl = null,
            assignedContactName = "Test Contact",
            lineItemsName = UiText.StringResource(
                R.string.work_orders_line_items_display_txt,
                "A/C Compressor Replacement",
                1
            ),
            currentWorkingLaborItem = true,
            issueDisplayDate = "Sep 18, 2023",
            vendorName = "Sample Auto Repair Co"
        )
    )
}
