/*
 * Holds the values for one work order row, already formatted for display. Amount, number and date
 * are strings, statusColor is an Int color resource, and lineItemsName is a UiText.
 */
package com.norletix.go_app.features.work_orders.list.presentation

import com.norletix.go.common.ui.views.UiText

/**
 * Only assignedContactImageUrl has a default, null, so callers must pass every other field.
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
    val vendorName: String
)
