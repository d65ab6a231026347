/*
 * Holds the state of a paged work order list screen and derives values from it: the icon, message
 * and sub message shown when the list is empty, and the query maps used to load work orders and
 * filter options. The three empty-state methods run the same permission checks on the selected
 * status, then fall back to filter and search cases. queryWorkOrderParams turns filterSelection,
 * searchQuery and the caller's contact and vehicle ids into "q[...]" keys. filterParams builds the
 * lookup query for whichever filter sheet workOrderFilterSearchState.key names.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import android.content.Context
import androidx.paging.PagingData
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.features.work_orders.list.presentation.util.QuickFilterOptions
import com.norletix.go_app.features.work_orders.list.presentation.util.SortByOptions
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilterSelection
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderUtils
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * preferences is the only property without a default, so every construction must pass it. items
 * starts as a flow of one empty PagingData, so the list shows no rows until a real flow is set.
 */
data class WorkOrdersListState(
    val items: Flow<PagingData<WorkOrderUiState>> = flowOf(PagingData.empty()),
    val showBottomSheet: Boolean = false,
    val showBottomNav: Boolean = true,
    val filterSheetState: SelectorSheetState = SelectorSheetState("", UiText.DynamicString("")),
    val tempUserSelections: Map<String, SelectorSheetOption> = mapOf(),
    val showClearAllFilterButton: Boolean = false,
    val workOrderFilters: Map<String, FilterBarChipOptions> = mapOf(),
    val filterSelection: WorkOrderFilterSelection = WorkOrderFilterSelection(),
    val workOrderFilterSearchState: WorkOrderFilterSearchState = WorkOrderFilterSearchState(),
    val canCreateWorkOrders: Boolean = true,
    val showWorkOrderCostInfo: Boolean = true,
    val canReadWorkOrders: Boolean = true,
    val canShowCompletedWorkOrders: Boolean = true,
    val canShowInCompleteWorkOrders: Boolean = true,
    val isVehicleSelected: Boolean = false,
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
    val showFilters: Boolean = false,
    val allowCopy: Boolean = true,
    val preferences: List<Preference<String>>
) {
    /**
     * Permission checks come before the filter check. For example, a completed-status selection
     * without completed permission shows ic_warning even when filters are applied. The status
     * title is resolved through context and lowercased, so these branches match only when that
     * text is exactly "completed" or "open".
     */
    fun emptyWorkOrderMessageIcon(context: Context): Int {
        val filterApplied = WorkOrderUtils.isFilterApplied(filterSelection)
        return when {
            !canShowCompletedWorkOrders && filterSelection.workOrderStatus.title.asString(context).lowercase() == "completed" -> R.drawable.ic_warning
            !canReadWorkOrders -> R.drawable.ic_warning
            // An empty status key is the default selection, which queryWorkOrderParams sends as
            // incomplete work orders, so it is treated like "open" here.
            !canShowInCompleteWorkOrders && (filterSelection.workOrderStatus.key.isEmpty() || filterSelection.workOrderStatus.title.asString(context).lowercase() == "open") -> R.drawable.ic_warning
            else -> if (filterApplied) R.drawable.ic_filter else R.drawable.ic_work_orders
        }
    }

    /* Message explaining why the work order list on screen is empty. */
    fun emptyWorkOrdersMessage(context: Context): UiText {
        // Read permission is checked first here, while the icon checks completed permission first.
        // A user lacking both still gets ic_warning, but sees the read-permission text.
        val filterApplied = WorkOrderUtils.isFilterApplied(filterSelection)
        return when {
            !canReadWorkOrders -> UiText.StringResource(R.string.fragment_work_orders_list_read_permission_message)
            !canShowCompletedWorkOrders && filterSelection.workOrderStatus.title.asString(context).lowercase() == "completed" -> UiText.StringResource(R.string.fragment_work_orders_list_no_permission_completed_message)
            // Like the icon and sub message, this branch applies only to the open or default status.
            !canShowInCompleteWorkOrders && (filterSelection.workOrderStatus.key.isEmpty() || filterSelection.workOrderStatus.title.asString(context).lowercase() == "open") -> UiText.StringResource(R.string.fragment_work_orders_list_no_permission_incomplete_message)
            // While search is active, filters alone never pick this message. An active search with
            // an empty query falls through to the generic empty message even if filters are set.
            filterApplied && !isSearchActive -> UiText.StringResource(R.string.work_orders_no_items_filtered)
            // The query is passed as a format argument. For example, searching "brake" yields the
            // no-result string built with "brake".
            isSearchActive && searchQuery.isNotEmpty() -> UiText.StringResource(R.string.no_result_for_plain_text, searchQuery)
            else -> UiText.StringResource(R.string.work_orders_list_empty_message)
        }
    }

    /**
     * Every permission branch returns an empty DynamicString, so only the main message carries
     * text in those cases. The later branches mirror emptyWorkOrdersMessage.
     */
    fun emptyWorkOrdersSubMessage(context: Context): UiText {
        val filterApplied = WorkOrderUtils.isFilterApplied(filterSelection)
        return when {
            !canShowCompletedWorkOrders && filterSelection.workOrderStatus.title.asString(context).lowercase() == "completed" -> UiText.DynamicString("")
            !canReadWorkOrders -> UiText.DynamicString("")
            !canShowInCompleteWorkOrders && (filterSelection.workOrderStatus.key.isEmpty() || filterSelection.workOrderStatus.title.asString(context).lowercase() == "open") -> UiText.DynamicString("")
            filterApplied && !isSearchActive -> UiText.StringResource(R.string.issues_no_items_filtered_message)
            isSearchActive && searchQuery.isNotEmpty() -> UiText.StringResource(R.string.fragment_work_order_search_sub_message)
            else -> UiText.StringResource(R.string.fragment_work_order_search_message_desc)
        }
    }

    /**
     * contactId is used only by the MINE quick filter. vehicleId, when positive, overrides the
     * vehicle name filter.
     */
    fun queryWorkOrderParams(
        contactId: Int?,
        vehicleId: Int?
    ): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()
        if (searchQuery.isNotEmpty()) {
            queryParams["q[number_string_or_vehicle_name_or_description_cont]"] = searchQuery
        }

        // valueOf throws IllegalArgumentException unless sortByOptions.key is the exact name of a
        // SortByOptions constant. The value sent is that constant's own key, not the selection
        // key.
        queryParams["q[s]"] = SortByOptions.valueOf(filterSelection.sortByOptions.key).key

        if (filterSelection.quickFilters.key.isNotEmpty()) {
            // Same valueOf rule as the sort: a non-empty key that names no QuickFilterOptions
            // constant throws.
            QuickFilterOptions.valueOf(filterSelection.quickFilters.key).also {
                when (it) {
                    // With a null contactId, MINE adds no parameter, so the query is not
                    // restricted to the user.
                    QuickFilterOptions.MINE -> contactId?.let { contactId ->
                        queryParams[it.key] = contactId.toString()
                    }
                    // Each option writes under its own key. ASSIGNED is the only one that sends
                    // "0"; the others send "1".
                    QuickFilterOptions.ASSIGNED -> queryParams[it.key] = "0"
                    QuickFilterOptions.WATCHING -> queryParams[it.key] = "1"
                    QuickFilterOptions.UNASSIGNED -> queryParams[it.key] = "1"
                }
            }
        }

        // A vehicle-scoped screen passes a positive vehicleId, for example 42, which sends "42"
        // and ignores vehicleNameFilter. Null, 0 or negative ids fall back to the name filter.
        if (vehicleId != null && vehicleId.toInt() > 0) {
            queryParams["q[vehicle_id_in_s]"] = vehicleId.toString()
        } else if (filterSelection.vehicleNameFilter.isNotEmpty()) {
            // Joins the key of each selected option with commas. For example, options keyed "3"
            // and "7" give "3,7", in the map's iteration order.
            queryParams["q[vehicle_id_in_s]"] =
                filterSelection.vehicleNameFilter.values.joinToString(separator = ",") { it.key }
        }

        if (filterSelection.vehicleGroupFilter.isNotEmpty()) {
            queryParams["q[group_id_in_s]"] =
                filterSelection.vehicleGroupFilter.values.joinToString(separator = ",") { it.key }
        }

        // Exactly one status parameter is always sent. With no status picked, the query asks for
        // work orders that are not completed.
        if (filterSelection.workOrderStatus.key.isNotEmpty()) {
            queryParams["q[work_order_status_id_eq]"] =
                filterSelection.workOrderStatus.key
        } else {
            queryParams["q[work_order_status_completed_eq]"] = "0"
        }

        if (filterSelection.serviceTaskFilter.isNotEmpty()) {
            queryParams["q[service_tasks_id_in_s]"] =
                filterSelection.serviceTaskFilter.values.joinToString(separator = ",") { it.key }
        }

        if (filterSelection.assignedToFilter.isNotEmpty()) {
            queryParams["q[contact_id_in_s]"] =
                filterSelection.assignedToFilter.values.joinToString(separator = ",") { it.key }
        }

        if (filterSelection.labelsFilter.isNotEmpty()) {
            queryParams["q[labels_id_in_s]"] =
                filterSelection.labelsFilter.values.joinToString(separator = ",") { it.key }
        }

        if (filterSelection.watcherFilter.isNotEmpty()) {
            queryParams["q[watchings_account_membership_id_in_s]"] =
                filterSelection.watcherFilter.values.joinToString(separator = ",") { it.key }
        }

        return queryParams
    }

    /**
     * valueOf throws unless workOrderFilterSearchState.key names a WorkOrderFilters constant.
     * Constants not listed fall to else and produce an empty map.
     */
    fun filterParams(): Map<String, String> {
        val queryParams = mutableMapOf<String, String>()

        when (WorkOrderFilters.valueOf(workOrderFilterSearchState.key)) {
            WorkOrderFilters.VEHICLE_NAME -> {
                queryParams["q[s]"] = "name_alpha_or_numeric asc"
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    queryParams["q[name_cont]"] = workOrderFilterSearchState.searchQuery
                }
            }
            WorkOrderFilters.VEHICLE_GROUP -> {
                queryParams["q[s]"] = "lower_name asc"
                // Group lookups also send the fixed authorized_type "Vehicle" besides the sort and
                // search text.
                queryParams["authorized_type"] = "Vehicle"
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    queryParams["q[name_cont]"] = workOrderFilterSearchState.searchQuery
                }
            }
            // Status lookups send no sort key, so only a non-empty search adds a parameter.
            WorkOrderFilters.WORK_ORDER_STATUS -> {
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    queryParams["q[name_cont]"] = workOrderFilterSearchState.searchQuery
                }
            }
            WorkOrderFilters.SERVICE_TASK -> {
                queryParams["q[s]"] = "name asc"
                queryParams["scope"] = "active"
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    queryParams["q[name_cont]"] = workOrderFilterSearchState.searchQuery
                }
            }
            WorkOrderFilters.ASSIGNED_TO -> {
                queryParams["q[s]"] = "first_name asc"
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    // Assignees are searched by name or email, unlike the other sheets, which use
                    // q[name_cont].
                    queryParams["q[name_or_email_cont]"] = workOrderFilterSearchState.searchQuery
                }
            }
            WorkOrderFilters.LABELS -> {
                queryParams["q[s]"] = "name asc"
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    queryParams["q[name_cont]"] = workOrderFilterSearchState.searchQuery
                }
            }
            WorkOrderFilters.WATCHERS -> {
                queryParams["q[s]"] = "first_name asc"
                // Watcher lookups are limited to contacts with an account membership id. Those ids
                // are what queryWorkOrderParams sends for watchers.
                queryParams["q[account_membership_id_not_null]"] = "1"
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    queryParams["q[name_cont]"] = workOrderFilterSearchState.searchQuery
                }
            }
            else -> Unit
        }

        // toMap returns a read-only Map, unlike queryWorkOrderParams, which returns its mutable
        // map as is.
        return queryParams.toMap()
    }
}
