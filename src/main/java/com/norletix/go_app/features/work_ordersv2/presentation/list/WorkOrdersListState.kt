/*
 * Holds the screen state for a paged work order list and turns it into request parameters and
 * empty-state text. filterParams builds the query for the option lookup behind whichever filter
 * sheet is open, chosen by workOrderFilterSearchState.key. queryWorkOrderParams builds the list
 * query from the committed filterSelection, the search text, and contact and vehicle ids passed in
 * by the caller. The three empty-state functions read the same permission flags and filter
 * selection through their own when chains, so a change to one condition has to be copied into the
 * others by hand.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.R
import com.norletix.go_app.features.work_ordersv2.presentation.WorkOrderUiState
import com.norletix.go_app.features.work_ordersv2.presentation.util.QuickFilterOptions
import com.norletix.go_app.features.work_ordersv2.presentation.util.SortByOptions
import com.norletix.go_app.features.work_ordersv2.presentation.util.WorkOrderFilterSelection
import com.norletix.go_app.features.work_ordersv2.presentation.util.WorkOrderFilters
import com.norletix.go_app.features.work_ordersv2.presentation.util.WorkOrderUtils
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Defaults describe an empty list, every permission flag true, no sheet shown, no temporary
 * selections and no active search.
 */
data class WorkOrdersListState(
    val items: Flow<PagingData<WorkOrderUiState>> = flowOf(PagingData.empty()),
    val showBottomSheet: Boolean = false,
    val showBottomNav: Boolean = true,
    val filterSheetState: SelectorSheetState = SelectorSheetState("", UiText.DynamicString("")),
    val tempUserSelections: Map<String, SelectorSheetOption> = emptyMap(),
    val showClearAllFilterButton: Boolean = false,
    val workOrderFilters: Map<String, FilterBarChipOptions> = emptyMap(),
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
) {

    /**
     * WorkOrderFilters.valueOf throws IllegalArgumentException when the key names no constant, so
     * call this only once a filter key has been set. Constants without a branch fall to else and
     * yield an empty map.
     */
    fun filterParams(): Map<String, String> = buildMap {
        when (WorkOrderFilters.valueOf(workOrderFilterSearchState.key)) {
            WorkOrderFilters.VEHICLE_NAME -> {
                put("q[s]", "name_alpha_or_numeric asc")
                // The name filter is added only for a non-empty query, so an empty search sends
                // just the sort key.
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    put("q[name_cont]", workOrderFilterSearchState.searchQuery)
                }
            }

            WorkOrderFilters.VEHICLE_GROUP -> {
                put("q[s]", "lower_name asc")
                put("authorized_type", "Vehicle")
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    put("q[name_cont]", workOrderFilterSearchState.searchQuery)
                }
            }

            // Status lookups send no sort key, only the optional name filter.
            WorkOrderFilters.WORK_ORDER_STATUS -> {
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    put("q[name_cont]", workOrderFilterSearchState.searchQuery)
                }
            }

            WorkOrderFilters.SERVICE_TASK -> {
                put("q[s]", "name asc")
                put("scope", "active")
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    put("q[name_cont]", workOrderFilterSearchState.searchQuery)
                }
            }

            // Unlike the other lookups, assignees are matched on name or email.
            WorkOrderFilters.ASSIGNED_TO -> {
                put("q[s]", "first_name asc")
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    put("q[name_or_email_cont]", workOrderFilterSearchState.searchQuery)
                }
            }

            WorkOrderFilters.LABELS -> {
                put("q[s]", "name asc")
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    put("q[name_cont]", workOrderFilterSearchState.searchQuery)
                }
            }

            WorkOrderFilters.WATCHERS -> {
                put("q[s]", "first_name asc")
                // Watcher lookups always send this extra condition with the value "1", alongside
                // the sort key.
                put("q[account_membership_id_not_null]", "1")
                if (workOrderFilterSearchState.searchQuery.isNotEmpty()) {
                    put("q[name_cont]", workOrderFilterSearchState.searchQuery)
                }
            }

            else -> Unit
        }
    }

    /**
     * Builds the list query in a fixed order, and each key is written at most once. A null
     * contactId or vehicleId turns off only the step that reads it.
     */
    fun queryWorkOrderParams(contactId: Int?, vehicleId: Int?): Map<String, String> = buildMap {
        if (searchQuery.isNotEmpty()) {
            put("q[number_string_or_vehicle_name_or_description_cont]", searchQuery)
        }
        // valueOf throws on an unknown key; the enum's own key, not the stored key, becomes the
        // sort value.
        put("q[s]", SortByOptions.valueOf(filterSelection.sortByOptions.key).key)
        // An empty quick filter key skips the block. Any other key must name a QuickFilterOptions
        // constant, or valueOf throws.
        if (filterSelection.quickFilters.key.isNotEmpty()) {
            val selectedQuickFilter = QuickFilterOptions.valueOf(filterSelection.quickFilters.key)
            when (selectedQuickFilter) {
                QuickFilterOptions.MINE -> {
                    // With MINE and a null contactId nothing is put, so the list is sent without
                    // that quick filter.
                    contactId?.let {
                        put(selectedQuickFilter.key, it.toString())
                    }
                }
                QuickFilterOptions.ASSIGNED -> {
                    // Each quick filter writes under its own enum key: ASSIGNED sends "0", while
                    // WATCHING and UNASSIGNED send "1".
                    put(selectedQuickFilter.key, "0")
                }

                QuickFilterOptions.WATCHING -> {
                    put(selectedQuickFilter.key, "1")
                }

                QuickFilterOptions.UNASSIGNED -> {
                    put(selectedQuickFilter.key, "1")
                }

                else -> Unit
            }
        }
        // A positive vehicleId takes priority over selected vehicles. For example, vehicleId 7
        // sends "7" even if vehicles "3" and "9" are selected. Zero, a negative value or null
        // falls back to the selection and sends "3,9". With no selection, no vehicle key is sent.
        vehicleId?.also {
            if (it > 0) {
                put("q[vehicle_id_in_s]", it.toString())
            } else {
                if (!filterSelection.vehicleNameFilter.isEmpty()) {
                    put("q[vehicle_id_in_s]", filterSelection.vehicleNameFilter.values.joinToString(",") { item ->
                        item.key
                    })
                }
            }
        } ?: run {
            if (!filterSelection.vehicleNameFilter.isEmpty()) {
                put("q[vehicle_id_in_s]", filterSelection.vehicleNameFilter.values.joinToString(",") { item ->
                    item.key
                })
            }
        }
        // Multi-select filters send their option keys joined with commas, in the map's iteration
        // order; an empty map adds no key.
        if (!filterSelection.vehicleGroupFilter.isEmpty()) {
            put("q[group_id_in_s]", filterSelection.vehicleGroupFilter.values.joinToString(",") { item ->
                item.key
            })

        }
        // With no status chosen, the query asks for status_completed_eq "0" instead of a status
        // id.
        if (filterSelection.workOrderStatus.key.isNotEmpty()) {
            put("q[work_order_status_id_eq]", filterSelection.workOrderStatus.key)
        } else {
            put("q[work_order_status_completed_eq]", "0")
        }
        if (!filterSelection.serviceTaskFilter.isEmpty()) {
            put("q[service_tasks_id_in_s]", filterSelection.serviceTaskFilter.values.joinToString(",") { item ->
                item.key
            })
        }
        if (!filterSelection.assignedToFilter.isEmpty()) {
            put("q[contact_id_in_s]", filterSelection.assignedToFilter.values.joinToString(",") { item ->
                item.key
            })
        }
        if (!filterSelection.labelsFilter.isEmpty()) {
            put("q[labels_id_in_s]", filterSelection.labelsFilter.values.joinToString(",") { item ->
                item.key
            })
        }
        if (!filterSelection.watcherFilter.isEmpty()) {
            put("q[watchings_account_membership_id_in_s]", filterSelection.watcherFilter.values.joinToString(",") { item ->
                item.key
            })
        }
    }

    /**
     * Branch order sets priority: no read permission first, then a completed status without
     * completed permission, then missing incomplete permission with no status or one titled "open".
     */
    fun emptyWorkOrdersMessage(): UiText {
        // Conditions are checked top to bottom and the first match wins, so a missing read
        // permission hides every filter or search message.
        val isAnyFilterApplied = WorkOrderUtils.isFilterApplied(filterSelection)
        return when {
            !canReadWorkOrders -> {
                UiText.StringResource(R.string.fragment_work_orders_list_read_permission_message)
            }

            // titleString is null for resource titles, so only server-supplied titles can match.
            // The check ignores case, so "Completed" matches.
            filterSelection.workOrderStatus.titleString?.lowercase() == "completed" && !canShowCompletedWorkOrders -> {
                UiText.StringResource(R.string.fragment_work_orders_list_no_permission_completed_message)
            }

            // No selected status counts the same as "open", because the list query then asks for
            // uncompleted orders.
            !canShowInCompleteWorkOrders && (filterSelection.workOrderStatus.key.isEmpty() ||
                    filterSelection.workOrderStatus.titleString?.lowercase() == "open") -> {
                UiText.StringResource(R.string.fragment_work_orders_list_no_permission_incomplete_message)
            }

            // While search is active, this filter message is skipped. An active search with an
            // empty query therefore falls to the generic message.
            isAnyFilterApplied && !isSearchActive-> {
                UiText.StringResource(R.string.work_orders_no_items_filtered)
            }
            isSearchActive && searchQuery.isNotEmpty() -> {
                // The search text is passed as the format argument of the string resource.
                UiText.StringResource(R.string.no_result_for, searchQuery)
            }
            else -> {
                UiText.StringResource(R.string.work_orders_list_empty_message)
            }
        }
    }

    /**
     * The order differs from emptyWorkOrdersMessage. The completed check comes
     * before read permission, and the incomplete warning needs no status or one titled "open".
     */
    fun emptyWorkOrderMessageIcon(): Int {
        // None of these branches check search state. So the filter icon shows whenever a filter is
        // applied, even while the message text shows the search result.
        val isAnyFilterApplied = WorkOrderUtils.isFilterApplied(filterSelection)
        return when {
            // All three permission cases share the warning icon, so the order of these first
            // branches does not change the result.
            filterSelection.workOrderStatus.titleString?.lowercase() == "completed" && !canShowCompletedWorkOrders -> {
                R.drawable.ic_warning
            }
            !canReadWorkOrders -> {
                R.drawable.ic_warning
            }
            !canShowInCompleteWorkOrders && (filterSelection.workOrderStatus.key.isEmpty() ||
                    filterSelection.workOrderStatus.titleString?.lowercase() == "open") -> {
                R.drawable.ic_warning
            }

            // A filter yields the filter icon only after every permission check has passed.
            isAnyFilterApplied -> {
                R.drawable.ic_filter
            }
            else -> R.drawable.ic_work_orders
        }
    }

    /**
     * Its branch order matches emptyWorkOrderMessageIcon, and its search handling matches
     * emptyWorkOrdersMessage.
     */
    fun emptyWorkOrdersSubMessage(): UiText {
        val isAnyFilterApplied = WorkOrderUtils.isFilterApplied(filterSelection)
        return when {
            filterSelection.workOrderStatus.titleString?.lowercase() == "completed" && !canShowCompletedWorkOrders -> {
                // Permission cases give an empty DynamicString, so the main message is shown with
                // a blank sub-message.
                UiText.DynamicString("")
            }

            !canReadWorkOrders -> {
                UiText.DynamicString("")
            }

            !canShowInCompleteWorkOrders && (filterSelection.workOrderStatus.key.isEmpty() ||
                    filterSelection.workOrderStatus.titleString?.lowercase() == "open") -> {
                UiText.DynamicString("")
            }

            // As in the main message, a filter sub-message is skipped while search is active.
            isAnyFilterApplied && !isSearchActive -> {
                UiText.StringResource(R.string.issues_no_items_filtered_message)
            }

            // A search with text shows the search sub-message. Anything else, including an active
            // search with no text, shows the default description.
            isSearchActive && searchQuery.isNotEmpty() -> {
                UiText.StringResource(R.string.fragment_work_order_search_sub_message)
            }

            else -> UiText.StringResource(R.string.fragment_work_order_search_message_desc)
        }
    }
}

/**
 * The option's title as plain text when it came from the server (status names such as "Open" or
 * "Completed"); null for titles held as string resources.
 */
private val SelectorSheetOption.titleString: String?
    get() = (title as? UiText.DynamicString)?.value
