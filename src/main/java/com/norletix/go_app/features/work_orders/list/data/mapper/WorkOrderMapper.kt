package com.norletix.go_app.features.work_orders.list.data.mapper

import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.core.data.model.LaborTimeEntryDto
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderDto
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderLineItemDto
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderStatusDto
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderSubLineItemDto
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrder
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrderLaborTimeEntry
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrderLineItem
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrderStatus
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrderSubLineItem
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Missing ids become -1, strings become empty, the total becomes 0.0 and lists become empty, so
 * callers never handle null; toUiState relies on the -1 contactId.
 */
fun WorkOrderDto.toDomain() = WorkOrder(
    id = id ?: -1,
    description = description ?: "",
    number = number ?: "",
    vehicleId = vehicleId ?: -1,
    vehicleName = vehicleName ?: "",
    state = state ?: "",
    workOrderStatusColor = workOrderStatusColor ?: "",
    workOrderStatusName = workOrderStatusName ?: "",
    totalAmount = totalAmount ?: 0.0,
    issuedAt = issuedAt ?: "",
    contactId = contactId ?: -1,
    contactImageUrl = contactImageUrl ?: "",
    contactName = contactName ?: "",
    vendorName = vendorName ?: "",
    workOrderLineItems = workOrderLineItems?.map { it.toDomain() } ?: emptyList(),
    workOrderSubLineItems = workOrderSubLineItems?.map { it.toDomain() } ?: emptyList(),
    laborTimeEntries = laborTimeEntries?.map { it.toDomain() } ?: emptyList()
)

/**
 * A missing workOrdersCount becomes -1 rather than 0, which keeps an unknown count apart from a
 * real count of zero.
 */
fun WorkOrderStatusDto.toDomain() = WorkOrderStatus(
    id = id ?: -1,
    name = name ?: "",
    description = description ?: "",
    workOrderCount = workOrdersCount ?: -1,
    color = color ?: "",
)

fun WorkOrderLineItemDto.toDomain() = WorkOrderLineItem(
    id = id ?: -1,
    itemName = itemName ?: "",
    itemId = itemId ?: -1,
    workOrderSubLineItems = workOrderSubLineItems?.map { it.toDomain() } ?: emptyList()
)

fun WorkOrderSubLineItemDto.toDomain() = WorkOrderSubLineItem(
    id = id ?: -1,
    workOrderLineItemId = workOrderLineItemId ?: -1,
    laborTimeEntries = laborTimeEntries?.map { it.toDomain() } ?: emptyList()
)

/**
 * A missing destroy flag defaults to false.
 */
fun LaborTimeEntryDto.toDomain() = WorkOrderLaborTimeEntry(
    id = id ?: -1,
    contactId = contactId ?: -1,
    startedAt = startedAt ?: "",
    endedAt = endedAt ?: "",
    destroy = destroy ?: false
)

/**
 * The key is the id as text, so a status with no id gets the key "-1"; a new ColorService is
 * created on each call to turn the color string into an icon color.
 */
fun WorkOrderStatus.toSelectorSheetOption() =
    SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
        iconColor = ColorService().statusColor(color)
    )

fun WorkOrder.toUiState(currentContactId: Int, currencySymbol: String): WorkOrderUiState {
    // Only whether this result is null is used, and it becomes the currentWorkingLaborItem flag.
    val currentItem = currentWorkingLaborItem(currentContactId)
    // With no line items the label is empty, and with one it is that item's name; with three items
    // named "Brake pads" first, the string resource receives "Brake pads" and 2 for the remaining
    // items.
    val lineItemNameDisplay = if (workOrderLineItems.isEmpty()) {
        UiText.DynamicString("")
    } else if (workOrderLineItems.size == 1) {
        UiText.DynamicString(workOrderLineItems[0].itemName)
    } else {
        UiText.StringResource(
            R.string.work_orders_line_items_display_txt,
            workOrderLineItems[0].itemName,
            workOrderLineItems.size - 1
        )
    }
    // completed is true only when state equals "completed" exactly; an issuedAt that is empty or
    // does not parse as year-month-day becomes an empty display date through orEmpty.
    return WorkOrderUiState(
        id = this.id,
        description = description,
        number = number,
        vehicleId = vehicleId,
        vehicleName = vehicleName,
        completed = state == "completed",
        statusColor = ColorService().statusColor(workOrderStatusColor),
        statusName = workOrderStatusName,
        totalAmount = totalAmount.toCurrencyString(currencySymbol),
        hasAssignedContact = contactId != -1,
        assignedContactImageUrl = contactImageUrl,
        assignedContactName = contactName,
        lineItemsName = lineItemNameDisplay,
        currentWorkingLaborItem = currentItem != null,
        issueDisplayDate = issuedAt.parseYearMonthDay()?.formatToMonthDayYear().orEmpty(),
        vendorName = vendorName
    )
}
