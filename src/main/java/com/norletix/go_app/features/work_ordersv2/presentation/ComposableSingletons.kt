package com.norletix.go_app.features.work_ordersv2.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

// Renders a sample work order item with placeholder data.
val lambda1: @Composable () -> Unit = {
    WorkOrderItem(
        modifier = Modifier,
        item = WorkOrderUiState(
            id = 1,
            description = "Test",
            number = "#409332",
            vehicleId = 1,
            vehicleName = "Vehicle Name",
            completed = true,
            statusColor = R.color.fl_status_navy,
            statusName = "Test Status",
            totalAmount = "$100",
            hasAssignedContact = true,
            assignedContactName = "Test Contact",
            lineItemsName = UiText.StringResource(
                R.string.work_orders_line_items_display_txt,
                "A/C Compressor Replacement",
                1
            ),
            currentWorkingLaborItem = true,
            issueDisplayDate = "Sep 18, 2023",
            vendorName = "Sample Garage Co"
        )
    )
}
