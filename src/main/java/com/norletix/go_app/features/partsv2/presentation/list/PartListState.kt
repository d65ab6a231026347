/*
 * Holds the parts list screen's state as one immutable snapshot and turns its stored filter
 * choices into string query-parameter maps. queryPartsParams reads filterSelection to build the
 * parts query, while filterParams reads partsFilterSearchState for the filter being searched. Both
 * build a new map on each call and leave the state unchanged.
 */
package com.norletix.go_app.features.partsv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.partsv2.presentation.PartUiState
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilterSelection
import com.norletix.go_app.features.partsv2.presentation.util.PartsFilters
import com.norletix.go_app.features.partsv2.presentation.util.SortByOptions
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import com.norletix.go_app.views.compose.selection.SelectorSheetState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

data class PartListState(
    val items: Flow<PagingData<PartUiState>> = flowOf(PagingData.empty()),
    val showFab: Boolean = false,
    val showBottomSheet: Boolean = false,
    val showBottomNav: Boolean = true,
    val filterSheetState: SelectorSheetState = SelectorSheetState("", UiText.DynamicString("")),
    val tempUserSelections: Map<String, SelectorSheetOption> = mapOf(),
    val partsFilterSearchState: PartFilterSearchState = PartFilterSearchState(),
    val partsFilters: Map<String, FilterBarChipOptions> = mapOf(),
    val showClearAllFilterButton: Boolean = false,
    val filterSelection: PartsFilterSelection = PartsFilterSelection(),
) {
    fun queryPartsParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()

        // Sort
        val sortOption = SortByOptions.valueOf(filterSelection.sortByOptions.key)
        // valueOf needs the selection's key to be a SortByOptions constant name and throws
        // IllegalArgumentException otherwise; the value sent is that constant's own key, not its
        // name.
        params["q[s]"] = sortOption.key

        // Part categories
        if (filterSelection.partCategory.isNotEmpty()) {
            // Category keys are joined into one value, so keys 3 and 7 give "3,7"; with no
            // categories the param is left out.
            params["q[part_category_id_in_s]"] = filterSelection.partCategory.values.joinToString(",") { it.key }
        }

        // Part location: each is a different API param
        if (filterSelection.partLocation.key.isNotEmpty() && filterSelection.partLocation.key != "all") {
            // An empty key or "all" takes the else branch and sends only scope=all; any other key,
            // say 12, sends scope=location plus q[scope]=12.
            params["scope"] = "location"
            params["q[scope]"] = filterSelection.partLocation.key
        } else {
            params["scope"] = "all"
        }

        // Part availability: one param
        if (filterSelection.partAvailability.key.isNotEmpty()) {
            params["q[inventory_status_scope]"] = filterSelection.partAvailability.key
        }

        return params
    }

    fun filterParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // The search key must name a PartsFilters constant or valueOf throws; only PART_CATEGORY
        // adds params, so every other filter yields an empty map.
        when (PartsFilters.valueOf(partsFilterSearchState.key)) {
            PartsFilters.PART_CATEGORY -> {
                params["q[s]"] = "name asc"
                // If the user typed a search query append it
                if (partsFilterSearchState.searchQuery.isNotEmpty()) params["q[name_cont]"] =
                    partsFilterSearchState.searchQuery
            }

            else -> {}
        }

        return params
    }
}
