/*
 * Turns a VehiclesFilterSelection into the filter-bar chip options, and builds and updates the
 * option maps that selector sheets store. getVehicleFilters walks every VehiclesFilters entry and
 * asks private helpers for each chip's title, icons, padding and active state; each helper
 * switches on the filter. isFilterApplied reuses the same active test, so chip highlighting and
 * the overall applied flag always agree. updateSelectorSheetMap works on a copy and returns a new
 * map, leaving its input unchanged.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.util

import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object VehicleUtils {
    /**
     * Keys each chip by its enum name, so there is exactly one chip per filter, in entry
     * declaration order because buildMap keeps insertion order; only the chip equal to
     * focusedFilter is focused, and null focuses none.
     */
    fun getVehicleFilters(
        filterSelection: VehiclesFilterSelection,
        focusedFilter: VehiclesFilters? = null,
    ): Map<String, FilterBarChipOptions> {
        return buildMap {
            VehiclesFilters.entries.forEach { filter ->
                this[filter.name] =
                    FilterBarChipOptions(
                        tag = filter.name,
                        text = getFilterChipTitle(filter, filterSelection),
                        leadingStatusIconColor = getLeadingStatusIconColor(filter, filterSelection),
                        leadingIconResId = getLeadingIcon(filter, filterSelection),
                        leadingIconUrl = getLeadingIconUrl(filter, filterSelection),
                        startPadding = getStartPadding(filter),
                        focused = focusedFilter == filter,
                        active = isFilterActive(filter, filterSelection),
                    )
            }
        }
    }

    /**
     * Sort is active only when it differs from the default name-ascending key, status only when
     * its key is non-empty, and each map filter when it holds at least one entry.
     */
    private fun isFilterActive(
        filter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ) = when (filter) {
            VehiclesFilters.SORT_OPTIONS -> filterSelection.sortByOptions.key != SortByOptions.VEHICLE_NAME_ASC.name
            VehiclesFilters.VEHICLE_TYPE -> filterSelection.vehicleTypeFilter.isNotEmpty()
            VehiclesFilters.VEHICLE_GROUP -> filterSelection.vehicleGroupFilter.isNotEmpty()
            VehiclesFilters.VEHICLE_STATUS -> filterSelection.vehicleStatus.key.isNotEmpty()
            VehiclesFilters.LABELS -> filterSelection.labelsFilter.isNotEmpty()
            VehiclesFilters.WATCHERS -> filterSelection.watcherFilter.isNotEmpty()
        }

    /**
     * For a default VehiclesFilterSelection this is false: sort is VEHICLE_NAME_ASC, the status
     * key is empty and every map is empty.
     */
    fun isFilterApplied(filterSelection: VehiclesFilterSelection) =
        VehiclesFilters.entries.any {
            isFilterActive(it, filterSelection)
        }

    private fun getFilterChipTitle(
        filter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ) = when (filter) {
        // A non-default sort shows the chosen option's title; the default sort falls back to the
        // generic filter name.
        VehiclesFilters.SORT_OPTIONS ->
            if (filterSelection.sortByOptions.key != SortByOptions.VEHICLE_NAME_ASC.name) {
                filterSelection.sortByOptions.title
            } else {
                filter.filterName
            }

        VehiclesFilters.VEHICLE_TYPE ->
            filterSelection.vehicleTypeFilter.showTitle(filter, R.string.vehicles_filter_vehicle_types)

        VehiclesFilters.VEHICLE_GROUP ->
            filterSelection.vehicleGroupFilter.showTitle(filter, R.string.vehicles_filter_vehicle_groups)

        VehiclesFilters.VEHICLE_STATUS ->
            if (filterSelection.vehicleStatus.key.isNotEmpty()) {
                filterSelection.vehicleStatus.title
            } else {
                filter.filterName
            }

        VehiclesFilters.LABELS ->
            filterSelection.labelsFilter.showTitle(filter, R.string.vehicles_filter_labels)

        VehiclesFilters.WATCHERS ->
            filterSelection.watcherFilter.showTitle(filter, R.string.vehicles_filter_watchers)
    }

    /**
     * One entry shows that option's own title; more than one passes the count as text with the
     * plural resource, e.g. three vehicle types give "3" with vehicles_filter_vehicle_types; an
     * empty map shows the filter name.
     */
    private fun Map<String, SelectorSheetOption>.showTitle(
        filter: VehiclesFilters,
        pluralResId: Int
    ) =
        when {
            this.size == 1 -> this.entries.first().value.title
            this.size > 1 ->
                UiText.DynamicStringWithRes(this.size.toString(), pluralResId, emptyArray())

            else -> filter.filterName
        }

    private fun getLeadingIcon(
        filter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ) = when (filter) {
        // valueOf throws IllegalArgumentException unless the key is a SortByOptions name; the keys
        // from sortByOptions() and defaultSortByOption always are.
        VehiclesFilters.SORT_OPTIONS ->
            SortByOptions.valueOf(filterSelection.sortByOptions.key).iconRes

        else -> null
    }

    /**
     * Only the status chip gets a status colour, and only once a status with a non-empty key is
     * chosen.
     */
    private fun getLeadingStatusIconColor(
        filter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ) = when (filter) {
        VehiclesFilters.VEHICLE_STATUS ->
            if (filterSelection.vehicleStatus.key.isNotEmpty()) {
                filterSelection.vehicleStatus.iconColor
            } else {
                null
            }

        else -> null
    }

    private fun getLeadingIconUrl(
        filter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ) = when (filter) {
        VehiclesFilters.WATCHERS -> {
            // A watcher icon URL shows only when exactly one watcher is selected; zero or several
            // give null.
            if (filterSelection.watcherFilter.isNotEmpty() && (filterSelection.watcherFilter.size == 1)) {
                filterSelection.watcherFilter.entries.first().value.iconRemoteUrl
            } else {
                null
            }
        }

        else -> null
    }

    /**
     * Only the status chip gets an explicit 8 dp start padding; every other filter gets null.
     */
    private fun getStartPadding(filter: VehiclesFilters) = when (filter) {
        VehiclesFilters.VEHICLE_STATUS -> 8.dp
        else -> null
    }

    /**
     * Makes one unselected option per SortByOptions entry, keyed by enum name in declaration
     * order, since mutableMapOf keeps insertion order.
     */
    fun sortByOptions(): Map<String, SelectorSheetOption> {
        val sortByOptions = mutableMapOf<String, SelectorSheetOption>()
        SortByOptions.entries.forEach {
            sortByOptions[it.name] =
                SelectorSheetOption(
                    key = it.name,
                    title = it.title,
                    selected = false,
                    iconResId = it.iconRes,
                )
        }
        return sortByOptions
    }

    /**
     * Applies one toggled option to a multi-select map, e.g. {A} with B selected gives {A, B}, and
     * then A deselected gives {B}.
     */
    fun updateSelectorSheetMap(
        selectedSheetOption: SelectorSheetOption,
        map: Map<String, SelectorSheetOption>
    ) = map
        .toMutableMap()
        .apply {
            // A selected option is added or replaces the entry with the same key; a deselected one
            // is removed, which does nothing if the key is absent.
            if (selectedSheetOption.selected) {
                set(selectedSheetOption.key, selectedSheetOption)
            } else {
                remove(selectedSheetOption.key)
            }
        }.toMap()
}
