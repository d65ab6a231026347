/*
 * Holds one work order's display-ready values: amount, date and names arrive as preformatted
 * strings, and statusColor holds a color resource id such as R.color.fl_status_navy.
 */
package com.norletix.go_app.features.work_ordersv2.presentation

import com.norletix.go.common.ui.views.UiText

/**
 * Only assignedContactImageUrl has a default, so every caller must pass all other fields,
 * including assignedContactName even when hasAssignedContact is false.
 */
data class WorkOrderUiState(
    val id: Int,
    val description: String,
    val number: String,
    val vehicleId: Int,
    val vehicleName: String,
    val completed: Boolean,
    val statusColor: Int,
    val statusName: String,
    val totalAmount: String,
    val hasAssignedContact: Boolean,
    val assignedContactImageUrl: String? = null,
    val assignedContactName: String,
    val lineItemsName: UiText,
    val currentWorkingLaborItem: Boolean,
    val issueDisplayDate: String,
    val vendorName: String,
)
