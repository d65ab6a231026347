package com.norletix.go_app.features.work_ordersv2.data.mapper

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.core.data.model.LaborTimeEntryDto
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.extensions.toCurrencyString
import com.norletix.go_app.features.work_ordersv2.data.model.WorkOrderDto
import com.norletix.go_app.features.work_ordersv2.data.model.WorkOrderLineItemDto
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderStatusDto
import com.norletix.go_app.features.work_orders.list.data.model.WorkOrderSubLineItemDto
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrder
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrderLaborTimeEntry
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrderLineItem
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrderStatus
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrderSubLineItem
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import com.norletix.go_app.services.ColorService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SubTitle
import com.norletix.go_app.features.vehiclesv2.domain.model.Vehicle

/**
 * A missing contactId becomes -1, which toUiState then reports as hasAssignedContact = false.
 * Labor entries and sub line items are mapped here at the top level as well as inside each line
 * item.
 */
fun WorkOrderDto.toDomain(): WorkOrder {
    return WorkOrder(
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
        laborTimeEntries = laborTimeEntries?.map { it.toDomain() } ?: emptyList(),
    )
}

/**
 * completed is true only for the exact lowercase state "completed". An issuedAt that is empty or
 * fails to parse is shown as an empty string.
 */
fun WorkOrder.toUiState(currentContactId: Int, currencySymbol: String): WorkOrderUiState {
    // A new ColorService is created for each call. The total is formatted with the currencySymbol
    // the caller passes in, not one stored on the work order.
    return WorkOrderUiState(
        id = id,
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
        lineItemsName = when {
            // Only the first line item is named. For example, items "Oil change", "Brakes" and
            // "Tires" pass "Oil change" and 2 to the string resource, while a single item shows
            // only its own name.
            workOrderLineItems.isEmpty() -> UiText.DynamicString("")
            workOrderLineItems.size == 1 -> UiText.DynamicString(workOrderLineItems[0].itemName)
            else -> UiText.StringResource(R.string.work_orders_line_items_display_txt, workOrderLineItems[0].itemName, workOrderLineItems.size - 1)
        },
        currentWorkingLaborItem = currentWorkingLaborItem(currentContactId) != null,
        issueDisplayDate = issuedAt.parseYearMonthDay()?.formatToMonthDayYear().orEmpty(),
        vendorName = vendorName
    )
}

/**
 * A missing workOrdersCount becomes -1, not 0, so it cannot be mistaken for a real count of zero.
 */
fun WorkOrderStatusDto.toDomain(): WorkOrderStatus {
    return WorkOrderStatus(
        id = id ?: -1,
        name = name ?: "",
        description = description ?: "",
        workOrderCount = workOrdersCount ?: -1,
        color = color ?: "",
    )
}

/**
 * The option key is the id as text, so a status whose id was missing gets the key "-1".
 */
fun WorkOrderStatus.toSelectorSheetOption(): SelectorSheetOption {
    return SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
        iconColor = ColorService().statusColor(color),
    )
}

/**
 * The sub line items here are mapped separately from the work order's own top-level
 * workOrderSubLineItems list, and nothing links the two.
 */
fun WorkOrderLineItemDto.toDomain(): WorkOrderLineItem {
    return WorkOrderLineItem(
        id = id ?: -1,
        itemName = itemName ?: "",
        itemId = itemId ?: -1,
        workOrderSubLineItems = workOrderSubLineItems?.map { it.toDomain() } ?: emptyList(),
    )
}

/**
 * Labor entries use the same LaborTimeEntryDto mapper as the work order's top-level
 * laborTimeEntries.
 */
fun WorkOrderSubLineItemDto.toDomain(): WorkOrderSubLineItem {
    return WorkOrderSubLineItem(
        id = id ?: -1,
        workOrderLineItemId = workOrderLineItemId ?: -1,
        laborTimeEntries = laborTimeEntries?.map { it.toDomain() } ?: emptyList(),
    )
}

/**
 * A missing startedAt or endedAt becomes an empty string rather than null, and a missing destroy
 * flag becomes false.
 */
fun LaborTimeEntryDto.toDomain(): WorkOrderLaborTimeEntry {
    return WorkOrderLaborTimeEntry(
        id = id ?: -1,
        contactId = contactId ?: -1,
        startedAt = startedAt ?: "",
        endedAt = endedAt ?: "",
        destroy = destroy ?: false,
    )
}

/**
 * A vehicle as an option of the vehicle filter sheet: its name, with status, type and group
 * (those present) under it beside the status colour, and its photo.
 */
fun Vehicle.toSelectorSheetOption(): SelectorSheetOption {
    // Empty parts are dropped before joining. For example, status "Active", type "" and group
    // "Fleet A" give "Active • Fleet A", and if all three are empty the subtitle text is empty.
    return SelectorSheetOption(
        key = id.toString(),
        title = UiText.DynamicString(name),
        subTitle = SubTitle(
            text = UiText.DynamicString(
                listOf(vehicleStatusName, typeName, groupName).filter { it.isNotEmpty() }.joinToString(separator = " • ")
            ),
            statusColor = ColorService().statusColor(vehicleStatusColor)
        ),
        iconRemoteUrl = defaultImageUrl,
        iconRemotePlaceholder = R.drawable.ic_vehicle_placeholder,
        iconSize = 48.dp,
        iconShape = RoundedCornerShape(size = 6.dp),
        extraIconPadding = 16.dp
    )
}
