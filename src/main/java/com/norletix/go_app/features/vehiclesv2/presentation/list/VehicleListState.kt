/*
 * Holds the vehicle list screen's state as an immutable data class and turns it into request query
 * maps. filterParams builds the parameters for loading the options of the filter sheet named by
 * vehicleFilterSearchState.key, filtered by that sheet's own search text. queryVehicleParams
 * builds the vehicle list query from the committed filterSelection and the top-level searchQuery.
 * Both read only the current field values, so a copy with updated fields is needed before calling
 * them.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleUiState
import com.norletix.go_app.features.vehiclesv2.presentation.util.SortByOptions
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilterSelection
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehiclesFilters
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Defaults give an empty paging flow, no selections and no search, so the list shows nothing until
 * a real items flow is supplied.
 */
data class VehicleListState(
    val items: Flow<PagingData<VehicleUiState>> = flowOf(PagingData.empty()),
    val showBottomSheet: Boolean = false,
    val showBottomNav: Boolean = true,
    val isLoading: Boolean = false,
    val filterSheetState: SelectorSheetState = SelectorSheetState("", UiText.DynamicString("")),
    val tempUserSelections: Map<String, SelectorSheetOption> = mapOf(),
    val vehicleFilterSearchState: VehicleFilterSearchState = VehicleFilterSearchState(),
    val vehicleFilters: Map<String, FilterBarChipOptions> = mapOf(),
    val showClearAllFilterButton: Boolean = false,
    val filterSelection: VehiclesFilterSelection = VehiclesFilterSelection(),
    val isSearchActive: Boolean = false,
    val searchQuery: String = ""
) {
    /**
     * VehiclesFilters.valueOf needs the key to equal a constant name exactly and throws
     * IllegalArgumentException otherwise; constants not listed below reach the else branch and
     * give an empty map.
     */
    fun filterParams(): Map<String, String> {
        return buildMap {
            when (VehiclesFilters.valueOf(vehicleFilterSearchState.key)) {
                VehiclesFilters.VEHICLE_TYPE -> {
                    put("q[s]", "lower_name asc")
                    // An empty search text adds no name filter, so all options are requested;
                    // typing "tr" adds q[name_cont]=tr.
                    if (vehicleFilterSearchState.searchQuery.isNotEmpty()) {
                        put("q[name_cont]", vehicleFilterSearchState.searchQuery)
                    }
                }
                VehiclesFilters.VEHICLE_GROUP -> {
                    put("q[s]", "lower_name asc")
                    put("authorized_type", "Vehicle")
                    if (vehicleFilterSearchState.searchQuery.isNotEmpty()) {
                        put("q[name_cont]", vehicleFilterSearchState.searchQuery)
                    }
                }
                // Status options get no sort key, so with an empty search text this branch returns
                // an empty map.
                VehiclesFilters.VEHICLE_STATUS -> {
                    if (vehicleFilterSearchState.searchQuery.isNotEmpty()) {
                        put("q[name_cont]", vehicleFilterSearchState.searchQuery)
                    }
                }
                VehiclesFilters.LABELS -> {
                    put("q[s]", "name asc")
                    if (vehicleFilterSearchState.searchQuery.isNotEmpty()) {
                        put("q[name_cont]", vehicleFilterSearchState.searchQuery)
                    }
                }
                // Watchers are sorted by first name and limited by
                // q[account_membership_id_not_null]=1 to entries with a membership id.
                VehiclesFilters.WATCHERS -> {
                    put("q[s]", "first_name asc")
                    put("q[account_membership_id_not_null]", "1")
                    if (vehicleFilterSearchState.searchQuery.isNotEmpty()) {
                        put("q[name_cont]", vehicleFilterSearchState.searchQuery)
                    }
                }
                else -> {}
            }
        }
    }

    fun queryVehicleParams(): Map<String, String> {
        return buildMap {
            if (searchQuery.isNotEmpty()) {
                put("q[name_cont]", searchQuery)
            }
            // The sort key is always sent; valueOf throws if the stored key is not a SortByOptions
            // constant name, and the constant's own key is what gets sent.
            put("q[s]", SortByOptions.valueOf(filterSelection.sortByOptions.key).key)
            // Multi-select filters join their option keys with commas in the map's iteration
            // order, so types with keys 3 and 7 give 3,7; an empty map omits the parameter.
            if (filterSelection.vehicleTypeFilter.isNotEmpty()) {
                put(
                    "q[vehicle_type_id_in_s]",
                    filterSelection.vehicleTypeFilter.values.joinToString(",") { it.key }
                )
            }
            if (filterSelection.vehicleGroupFilter.isNotEmpty()) {
                put(
                    "q[group_id_in_s]",
                    filterSelection.vehicleGroupFilter.values.joinToString(",") { it.key }
                )
            }
            // Status is single-select, so one key is sent as is, and an empty key means no status
            // filter.
            if (filterSelection.vehicleStatus.key.isNotEmpty()) {
                put("q[vehicle_status_id_in]", filterSelection.vehicleStatus.key)
            }
            if (filterSelection.labelsFilter.isNotEmpty()) {
                put(
                    "q[labels_id_in_s]",
                    filterSelection.labelsFilter.values.joinToString(",") { it.key }
                )
            }
            if (filterSelection.watcherFilter.isNotEmpty()) {
                put(
                    "q[watchings_account_membership_id_in_s]",
                    filterSelection.watcherFilter.values.joinToString(",") { it.key }
                )
            }
        }
    }
}
