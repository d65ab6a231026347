/*
 * Turns a PartsFilterSelection into filter-bar chip models and builds the option maps the selector
 * sheets list. getPartFilters walks each PartsFilters entry and asks the private helpers for that
 * chip's title, leading icon and active flag. isFilterApplied repeats the same activity tests to
 * tell whether anything differs from the defaults. partInventoryStatus and sortByOptions produce
 * unselected option maps keyed by enum name, while updateSelectorSheetMap adds or drops one option
 * so a multi-select map keeps only chosen entries.
 */
package com.norletix.go_app.features.parts.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilters.PART_AVAILABILITY
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilters.PART_CATEGORY
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilters.PART_LOCATION
import com.norletix.go_app.features.parts.list.presentation.util.PartsFilters.SORT_OPTIONS
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object PartsUtils {
    /**
     * Shows the chosen value's title while a filter is active, otherwise the filter's own name,
     * using the same tests as isFilterActive.
     */
    private fun getFilterChipTitle(
        filter: PartsFilters,
        filterSelection: PartsFilterSelection,
    ): UiText {
        return when (filter) {
            SORT_OPTIONS -> {
                if (filterSelection.sortByOptions.key != SortByOptions.NUMBER_ASC.name) {
                    filterSelection.sortByOptions.title
                } else {
                    filter.filterName
                }
            }
            PART_CATEGORY -> {
                return if (filterSelection.partCategory.isNotEmpty()) {
                    // One category shows its own title; with three chosen, the count "3" is
                    // formatted into the R.string.vehicles_filter_vehicle_types resource instead.
                    if (filterSelection.partCategory.count() == 1) {
                        filterSelection.partCategory.values.first().title
                    } else {
                        UiText.DynamicStringWithRes(
                            filterSelection.partCategory.count().toString(),
                            R.string.vehicles_filter_vehicle_types,
                            arrayOf()
                        )
                    }
                } else {
                    filter.filterName
                }
            }
            PART_LOCATION -> {
                if (filterSelection.partLocation.key.isNotEmpty()) {
                    filterSelection.partLocation.title
                } else {
                    filter.filterName
                }
            }
            PART_AVAILABILITY -> {
                if (filterSelection.partAvailability.key.isNotEmpty()) {
                    filterSelection.partAvailability.title
                } else {
                    filter.filterName
                }
            }
        }
    }

    private fun getLeadingIcon(
        filter: PartsFilters,
        filterSelection: PartsFilterSelection,
    ): Int? {
        return when (filter) {
            SORT_OPTIONS -> {
                // valueOf throws IllegalArgumentException unless the key is a SortByOptions name;
                // the default selection uses NUMBER_ASC.name, so it resolves.
                SortByOptions.valueOf(filterSelection.sortByOptions.key).iconRes
            }
            PART_CATEGORY -> null
            PART_LOCATION -> null
            PART_AVAILABILITY -> null
        }
    }

    private fun isFilterActive(filter: PartsFilters, filterSelection: PartsFilterSelection): Boolean {
        return when (filter) {
            SORT_OPTIONS -> filterSelection.sortByOptions.key != SortByOptions.NUMBER_ASC.name
            PART_CATEGORY -> filterSelection.partCategory.isNotEmpty()
            PART_LOCATION -> filterSelection.partLocation.key.isNotEmpty()
            PART_AVAILABILITY -> filterSelection.partAvailability.key.isNotEmpty()
        }
    }

    fun getPartFilters(
        enableAvailabilityFilter: Boolean,
        filterSelection: PartsFilterSelection,
        focusedFilter: PartsFilters? = null,
    ): Map<String, FilterBarChipOptions> {
        // buildMap keeps insertion order, so chips follow the enum's declaration order.
        return buildMap {
            PartsFilters.values().forEach {
                // The availability chip is only shown when that filter is enabled
                if ((enableAvailabilityFilter && it == PART_AVAILABILITY) || it != PART_AVAILABILITY) {
                    // Every entry is checked, and focusedFilter marks at most one chip as focused.
                    val isSelected = isFilterActive(it, filterSelection)
                    this[it.name] = FilterBarChipOptions(
                        tag = it.name,
                        text = getFilterChipTitle(it, filterSelection),
                        leadingIconResId = getLeadingIcon(it, filterSelection),
                        active = isSelected,
                        focused = focusedFilter == it
                    )
                }
            }
        }
    }

    fun isFilterApplied(filterSelection: PartsFilterSelection): Boolean {
        // Each branch yields a Boolean, so nothing is dropped. Availability counts here even when
        // getPartFilters hides its chip.
        return PartsFilters.values().mapNotNull { filters ->
            when (filters) {
                PartsFilters.SORT_OPTIONS -> filterSelection.sortByOptions.key != SortByOptions.NUMBER_ASC.name
                PartsFilters.PART_CATEGORY -> filterSelection.partCategory.isNotEmpty()
                PartsFilters.PART_LOCATION -> filterSelection.partLocation.key.isNotEmpty()
                PartsFilters.PART_AVAILABILITY -> filterSelection.partAvailability.key.isNotEmpty()
            }
        }.any { it }
    }

    /**
     * Every status starts unselected, keyed by enum name, and the map follows declaration order.
     */
    fun partInventoryStatus(): Map<String, SelectorSheetOption> {
        val inventoryStatus = mutableMapOf<String, SelectorSheetOption>()
        PartInventoryStatus.values().forEach { status ->
            inventoryStatus[status.name] = SelectorSheetOption(key = status.name, title = status.title, selected = false)
        }
        return inventoryStatus
    }

    fun sortByOptions(): Map<String, SelectorSheetOption> {
        val sortOptions = mutableMapOf<String, SelectorSheetOption>()
        SortByOptions.values().forEach { sortByOption ->
            sortOptions[sortByOption.name] = SelectorSheetOption(
                key = sortByOption.name,
                title = sortByOption.title,
                selected = false,
                iconResId = sortByOption.iconRes
            )
        }
        return sortOptions
    }

    /**
     * A copy of map is edited, so the caller's map stays as it was. Passing key "A" with selected
     * true adds or replaces "A"; with selected false it removes "A", and a missing key leaves the
     * map unchanged.
     */
    fun updateSelectorSheetMap(
        selectedSheetOption: SelectorSheetOption,
        map: Map<String, SelectorSheetOption>,
    ): Map<String, SelectorSheetOption> {
        return map.toMutableMap().also {
            if (selectedSheetOption.selected) {
                it[selectedSheetOption.key] = selectedSheetOption
            } else {
                it.remove(selectedSheetOption.key)
            }
        }.toMap()
    }
}
