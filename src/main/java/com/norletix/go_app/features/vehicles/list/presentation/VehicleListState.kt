/*
 * Holds the vehicle list screen's UI state and turns its search and filter selections into
 * query-parameter maps for requests. queryVehicleParams builds the parameters for the main vehicle
 * list from searchQuery and filterSelection. filterParams builds the parameters for searching the
 * options of the single filter named by vehicleFilterSearchState.key. Both rebuild a fresh map on
 * every call, so they always reflect whatever copy of the state they are called on.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.paging.PagingData
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.vehicles.VehicleUiState
import com.norletix.go_app.features.vehicles.util.SortByOptions
import com.norletix.go_app.features.vehicles.util.VehiclesFilterSelection
import com.norletix.go_app.features.vehicles.util.VehiclesFilters
import com.norletix.go_app.views.compose.selection.BottomSheetState
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

data class VehicleListState(
    val items: Flow<PagingData<VehicleUiState>> = flowOf(PagingData.empty()),
    val showBottomSheet: Boolean = false,
    val showBottomNav: Boolean = true,
    val filterSheetState: SelectorSheetState = SelectorSheetState("", UiText.DynamicString("")),
    val tempUserSelections: Map<String, SelectorSheetOption> = mapOf(),
    val vehicleFilterSearchState: VehicleFilterSearchState = VehicleFilterSearchState(),
    val vehicleFilters: Map<String, FilterBarChipOptions> = mapOf(),
    val showClearAllFilterButton: Boolean = false,
    val filterSelection: VehiclesFilterSelection = VehiclesFilterSelection(),
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
    val featureLimits: AccountFeatureLimit = AccountFeatureLimit(),
    val bottomSheetState: BottomSheetState = BottomSheetState.FilterBottomSheetState,
    val preferences: List<Preference<String>> = emptyList()
) {
    /**
     * Always sends "expand" and "q[s]". Every other key is added only when its selection is
     * non-empty, so with no search text and no filters the map holds just those two entries.
     */
    fun queryVehicleParams(): Map<String, String> = buildMap {
        put("expand", "labels")

        // add search query
        if (searchQuery.isNotEmpty()) {
            put("q[name_cont]", searchQuery)
        }

        // valueOf looks the enum up by constant name, so the selected option's key must equal a
        // SortByOptions constant name or this throws IllegalArgumentException; the constant's own
        // key is what gets sent.
        put("q[s]", SortByOptions.valueOf(filterSelection.sortByOptions.key).key)

        // add vehicle type filter
        if (filterSelection.vehicleTypeFilter.isNotEmpty()) {
            // Selected values are sent as a comma-joined list of their keys in the map's iteration
            // order, e.g. types with keys "3" and "7" give "3,7".
            put(
                "q[vehicle_type_id_in_s]",
                filterSelection.vehicleTypeFilter.values.joinToString(",") { it.key }
            )
        }

        // add vehicle group filter
        if (filterSelection.vehicleGroupFilter.isNotEmpty()) {
            put(
                "q[group_id_cont_any_slash]",
                filterSelection.vehicleGroupFilter.values.joinToString(",") { it.key }
            )
        }

        // add vehicle status filter
        if (filterSelection.vehicleStatus.key.isNotEmpty()) {
            put("q[vehicle_status_id_in]", filterSelection.vehicleStatus.key)
        }

        // add labels filter
        if (filterSelection.labelsFilter.isNotEmpty()) {
            put(
                "q[labels_id_in_s]",
                filterSelection.labelsFilter.values.joinToString(",") { it.key }
            )
        }

        // add watchers filter
        if (filterSelection.watcherFilter.isNotEmpty()) {
            put(
                "q[watchings_account_membership_id_in_s]",
                filterSelection.watcherFilter.values.joinToString(
                    ","
                ) { it.key }
            )
        }
    }

    /**
     * The parameters depend on which filter sheet is open, chosen by vehicleFilterSearchState.key;
     * each branch sets its own sort, and the option search text goes under "q[name_cont]" only
     * when non-empty.
     */
    fun filterParams(): Map<String, String> = buildMap {
        // valueOf throws IllegalArgumentException when the key is not a VehiclesFilters constant
        // name, so the key must be set before this is called.
        when (VehiclesFilters.valueOf(vehicleFilterSearchState.key)) {
            VehiclesFilters.VEHICLE_TYPE -> {
                put("q[s]", "lower_name asc")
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
            // Status options get no "q[s]" entry, so their order is not set from here.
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
            VehiclesFilters.WATCHERS -> {
                put("q[s]", "first_name asc")
                // Restricts watcher options to records whose account membership id is not null.
                put("q[account_membership_id_not_null]", "1")
                if (vehicleFilterSearchState.searchQuery.isNotEmpty()) {
                    put("q[name_cont]", vehicleFilterSearchState.searchQuery)
                }
            }
            else -> {}
        }
    }

}
