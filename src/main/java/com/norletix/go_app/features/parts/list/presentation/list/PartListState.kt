/*
 * Holds the immutable state of a paged parts list screen and turns its search, sort and filter
 * selections into string query maps. filterParams builds the parameters for searching options
 * inside the open filter sheet, while queryPartsParams builds the main list query from the applied
 * selection.
 */
package com.norletix.go_app.features.parts.list.presentation.list

import androidx.paging.PagingData
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.parts.list.presentation.PartUiState
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilterSelection
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilters
import com.norletix.go_app.features.parts.list.presentation.util.SortByOptions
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
    val tempUserSelections: Map<String, SelectorSheetOption> = emptyMap(),
    val partsFilterSearchState: PartFilterSearchState = PartFilterSearchState(),
    val partsFilters: Map<String, FilterBarChipOptions> = emptyMap(),
    val showClearAllFilterButton: Boolean = false,
    val filterSelection: PartsFilterSelection = PartsFilterSelection(),
    val isSearchActive: Boolean = false,
    val searchQuery: String = "",
    val showQuantity: Boolean = false,
    val isFilterLoad: Boolean = false,
) {
    fun filterParams(): Map<String, String> =
        buildMap {
            // valueOf throws IllegalArgumentException when the key names no PartsFilters constant,
            // so the search state must carry a valid key before this is called.
            when (PartsFilters.valueOf(partsFilterSearchState.key)) {
                // Only the category filter adds parameters, sorting by name ascending and
                // filtering by name only when a query is typed.
                PartsFilters.PART_CATEGORY -> {
                    put("q[s]", "name asc")
                    if (partsFilterSearchState.searchQuery.isNotEmpty()) put(
                        "q[name_cont]",
                        partsFilterSearchState.searchQuery,
                    )
                }
                else -> Unit
            }
        }

    fun queryPartsParams(): Map<String, String> =
        buildMap {
            // A blank or whitespace-only query adds no text filter; one combined key matches the
            // text across several fields.
            if (searchQuery.isNotBlank()) put(
                "q[description_or_part_manufacturer_name_or_part_category_name_or_number_or_manufacturer_part_number_cont]",
                searchQuery,
            )
            // Passing the key through valueOf makes an unknown sort key throw instead of being
            // sent.
            put("q[s]", SortByOptions.valueOf(filterSelection.sortByOptions.key).key)
            // Category keys are joined with commas, so keys "3" and "7" give "3,7".
            if (filterSelection.partCategory.isNotEmpty()) put(
                "q[part_category_id_in_s]",
                filterSelection.partCategory.values
                    .joinToString(",") { it.key },
            )
            with(filterSelection.partLocation.key) {
                // "all" or an empty key sends no location filter; otherwise the location id is
                // sent together with an active-only flag.
                if (this != "all" && isNotEmpty()) {
                    put("q[part_location_details_part_location_id_in_s]", this)
                    put("q[part_location_details_active_eq]", "true")
                }
            }
            with(filterSelection.partAvailability) {
                // The availability key, lowercased, becomes the predicate name, so "IN_STOCK"
                // gives q[in_stock]=true.
                if (key.isNotEmpty()) put("q[${key.lowercase()}]", "true")
            }
        }
}
