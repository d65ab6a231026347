/*
 * Derives filter bar state from a PartsFilterSelection and builds or updates the option maps shown
 * in selector sheets. getPartFilters produces one chip per PartsFilters constant, combining a
 * title, an optional icon, a focus flag and an active flag from private helpers. The sort chip
 * counts as active only when moved off ascending number order, the category chip when its map is
 * non-empty, and location and availability when their option key is non-empty.
 */
package com.norletix.go_app.features.partsv2.presentation.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object PartsUtils {

    /**
     * Returns a map keyed by enum constant name whose order follows PartsFilters declaration
     * order; a null focusedFilter leaves every chip unfocused.
     */
    fun getPartFilters(
        filterSelection: PartsFilterSelection,
        focusedFilter: PartsFilters? = null
    ) = PartsFilters.values().associate { filter ->
        filter.name to FilterBarChipOptions(
            tag = filter.name,
            text = getFilterChipTitle(filter, filterSelection),
            leadingIconResId = getLeadingIcon(filter, filterSelection),
            focused = focusedFilter == filter,
            active = filter.isFilterActive(filterSelection)
        )
    }

    private fun PartsFilters.isFilterActive(filterSelection: PartsFilterSelection): Boolean {
        return when(this) {
            PartsFilters.SORT_OPTIONS -> filterSelection.sortByOptions.key != SortByOptions.NUMBER_ASC.name
            PartsFilters.PART_CATEGORY -> filterSelection.partCategory.isNotEmpty()
            PartsFilters.PART_LOCATION -> filterSelection.partLocation.key.isNotEmpty()
            PartsFilters.PART_AVAILABILITY -> filterSelection.partAvailability.key.isNotEmpty()
        }
    }

    /**
     * Repeats the per-filter checks of isFilterActive and returns true if any one holds; every
     * filter is visited even after a match.
     */
    fun isFilterApplied(filterSelection: PartsFilterSelection): Boolean {
        var filtered = false
        for (filter in PartsFilters.values()) {
            when (filter) {
                PartsFilters.SORT_OPTIONS ->  filterSelection.sortByOptions.let {
                    if (it.key != SortByOptions.NUMBER_ASC.name) {
                        filtered = true
                    }
                }
                PartsFilters.PART_CATEGORY -> if (filterSelection.partCategory.isNotEmpty()) filtered = true
                PartsFilters.PART_LOCATION -> if (filterSelection.partLocation.key.isNotEmpty()) filtered = true
                PartsFilters.PART_AVAILABILITY -> if (filterSelection.partAvailability.key.isNotEmpty()) filtered = true
            }
        }
        return filtered
    }

    private fun getFilterChipTitle(
        filter: PartsFilters,
        filterSelection: PartsFilterSelection
    ): UiText {
        return when (filter) {
            PartsFilters.SORT_OPTIONS -> filterSelection.sortByOptions.let {
                if (it.key != SortByOptions.NUMBER_ASC.name) it.title else filter.filterName
            }
            // One selected category shows its own title; several show the count, so three
            // selections pass "3" into a formatted string resource.
            PartsFilters.PART_CATEGORY -> filterSelection.partCategory.let {
                when {
                    it.isNotEmpty() -> {
                        if (it.size == 1) it.entries.first().value.title
                        else UiText.DynamicStringWithRes(
                            it.size.toString(),
                            R.string.vehicles_filter_vehicle_types,
                            arrayOf()
                        )
                    }
                    else -> filter.filterName
                }
            }
            PartsFilters.PART_LOCATION -> filterSelection.partLocation.let {
                if (it.key.isNotEmpty()) it.title else filter.filterName
            }
            PartsFilters.PART_AVAILABILITY -> filterSelection.partAvailability.let {
                if (it.key.isNotEmpty()) it.title else filter.filterName
            }
        }
    }

    private fun getLeadingIcon(
        filter: PartsFilters,
        filterSelection: PartsFilterSelection
    ): Int? {
        return when (filter) {
            // The stored sort key must be a SortByOptions constant name, since valueOf throws
            // IllegalArgumentException for any other string.
            PartsFilters.SORT_OPTIONS -> SortByOptions.valueOf(filterSelection.sortByOptions.key).iconRes
            else -> null
        }
    }


    /**
     * Builds the sort sheet options, all unselected, keyed by constant name, each carrying its
     * option's icon.
     */
    fun sortByOptions(): Map<String, SelectorSheetOption> {
        return SortByOptions.values().associate { option ->
            option.name to SelectorSheetOption(
                key = option.name,
                title = option.title,
                selected = false,
                iconResId = option.iconRes
            )
        }
    }

    fun partInventoryStatus(): Map<String, SelectorSheetOption> {
        return PartInventoryStatus.values().associate { status ->
            status.name to SelectorSheetOption(key = status.name, title = status.title, selected = false)
        }
    }

    /**
     * Returns a new map with the toggled option added under its key when selected, or dropped when
     * not; the input map is left unchanged, and removing a missing key changes nothing.
     */
    fun updateSelectorSheetMap(
        selectedSheetOption: SelectorSheetOption,
        map: Map<String, SelectorSheetOption>
    ): Map<String, SelectorSheetOption> {
        return map.toMutableMap().apply {
            // A reselected key replaces the earlier option, so each key appears at most once.
            if (selectedSheetOption.selected) {
                set(selectedSheetOption.key, selectedSheetOption)
            } else {
                remove(selectedSheetOption.key)
            }
        }.toMap()
    }

}
