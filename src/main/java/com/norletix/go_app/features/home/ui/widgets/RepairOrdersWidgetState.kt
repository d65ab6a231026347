/*
 * State for the repair-orders widget, with key REPAIR_ORDERS and the given sortIndex and enabled
 * forwarded to WidgetState.
 */
package com.norletix.go_app.features.home.ui.widgets

import androidx.paging.PagingData
import com.norletix.go_app.features.repairOrders.utils.SortByOptions
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.service_entry.ServiceEntry
import kotlinx.coroutines.flow.Flow

/**
 * Leaving pendingRepairOrders null hides the pending section in RepairOrdersWidget; an empty list
 * shows its placeholder instead.
 */
class RepairOrdersWidgetState(
    val pendingRepairOrders: List<PendingServiceEntry>? = null,
    val currencySymbol: String? = null,
    val repairOrderStatePagingData: Flow<PagingData<ServiceEntry>>,
    val repairOrderSortOption: SortByOptions,
    val repairOrderNotificationEnabled: Boolean,
    override val sortIndex: Int,
    override val enabled: Boolean = true,
) : WidgetState(key = WidgetKey.REPAIR_ORDERS, sortIndex = sortIndex, enabled = enabled)
