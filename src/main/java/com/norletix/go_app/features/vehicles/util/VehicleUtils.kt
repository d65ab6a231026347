/*
 * Turns a VehiclesFilterSelection into the chips of a vehicle filter bar, and builds and updates
 * the option maps that selections are made from. getVehicleFilters calls the private per-filter
 * helpers once for each VehiclesFilters constant to fill each chip's text, icons, padding and
 * active flag. isFilterApplied reuses the same activity test. The helpers hold no state, so every
 * result is derived afresh from the selection passed in.
 */
package com.norletix.go_app.features.vehicles.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object VehicleUtils {
    /**
     * The chip label is the filter's own name while nothing is chosen, and otherwise a name or
     * count taken from the selection.
     */
    private fun getFilterChipTitle(
        vehiclesFilter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ): UiText =
        when (vehiclesFilter) {
            VehiclesFilters.SORT_OPTIONS -> {
                // The default name-ascending sort counts as no choice, so the chip keeps the
                // generic sort label, while any other sort shows its own title.
                if (filterSelection.sortByOptions.key == SortByOptions.VEHICLE_NAME_ASC.name) {
                    vehiclesFilter.filterName
                } else {
                    filterSelection.sortByOptions.title
                }
            }

            VehiclesFilters.VEHICLE_TYPE ->
                showTitle(
                    filterSelection.vehicleTypeFilter,
                    vehiclesFilter,
                    com.norletix.go_app.R.string.vehicles_filter_vehicle_types,
                )

            VehiclesFilters.VEHICLE_GROUP -> showTitle(filterSelection.vehicleGroupFilter, vehiclesFilter, com.norletix.go_app.R.string.groups_plain_text)

            VehiclesFilters.VEHICLE_STATUS -> {
                // An empty key is the unset status from VehiclesFilterSelection's default, so the
                // label falls back to the filter name.
                if (filterSelection.vehicleStatus.key.isNotEmpty()) {
                    filterSelection.vehicleStatus.title
                } else {
                    vehiclesFilter.filterName
                }
            }

            VehiclesFilters.LABELS -> showTitle(filterSelection.labelsFilter, vehiclesFilter, com.norletix.go_app.R.string.labels_plain_text)

            VehiclesFilters.WATCHERS -> showTitle(filterSelection.watcherFilter, vehiclesFilter, com.norletix.go_app.R.string.watchers_plain_text)
        }

    private fun getLeadingIcon(
        vehiclesFilter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ): Int? =
        when (vehiclesFilter) {
            // valueOf needs the key to be a SortByOptions constant name and throws
            // IllegalArgumentException otherwise; keys built by sortByOptions or
            // defaultSortByOption meet this.
            VehiclesFilters.SORT_OPTIONS -> SortByOptions.valueOf(filterSelection.sortByOptions.key).iconRes
            else -> null
        }

    private fun getLeadingStatusIconColor(
        vehiclesFilter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ): Int? =
        when (vehiclesFilter) {
            // Only a set status gets a colored leading icon, and the unset default yields null.
            VehiclesFilters.VEHICLE_STATUS -> if (filterSelection.vehicleStatus.key.isNotEmpty()) filterSelection.vehicleStatus.iconColor else null
            else -> null
        }

    private fun getLeadingIconUrl(
        vehiclesFilter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ): String? =
        when (vehiclesFilter) {
            VehiclesFilters.WATCHERS -> {
                // An avatar URL is given only for exactly one watcher; with two or more, showTitle
                // shows a count and no image is used.
                if (filterSelection.watcherFilter.isNotEmpty() && filterSelection.watcherFilter.size == 1) {
                    filterSelection.watcherFilter.entries.first().value.iconRemoteUrl
                } else {
                    null
                }
            }

            else -> null
        }

    private fun getStartPadding(vehiclesFilter: VehiclesFilters): Dp? =
        when (vehiclesFilter) {
            VehiclesFilters.VEHICLE_STATUS -> 8.dp
            else -> null
        }

    /**
     * Uses the same emptiness and default-sort tests as getFilterChipTitle, so a chip is marked
     * active in the same cases where its label is taken from the selection.
     */
    private fun isFilterActive(
        vehiclesFilter: VehiclesFilters,
        filterSelection: VehiclesFilterSelection
    ): Boolean =
        when (vehiclesFilter) {
            VehiclesFilters.SORT_OPTIONS -> filterSelection.sortByOptions.key != SortByOptions.VEHICLE_NAME_ASC.name
            VehiclesFilters.VEHICLE_TYPE -> filterSelection.vehicleTypeFilter.isNotEmpty()
            VehiclesFilters.VEHICLE_GROUP -> filterSelection.vehicleGroupFilter.isNotEmpty()
            VehiclesFilters.VEHICLE_STATUS -> filterSelection.vehicleStatus.key.isNotEmpty()
            VehiclesFilters.LABELS -> filterSelection.labelsFilter.isNotEmpty()
            VehiclesFilters.WATCHERS -> filterSelection.watcherFilter.isNotEmpty()
        }

    /**
     * Builds the label for a keyed multi-select filter. For example, one chosen group shows that
     * group's title, three chosen groups give value "3" with the plural resource passed in, and
     * none falls back to the filter name.
     */
    private fun showTitle(
        filter: Map<String, SelectorSheetOption>,
        vehiclesFilter: VehiclesFilters,
        pluralStringId: Int,
    ): UiText =
        when {
            filter.size == 1 -> filter.entries.first().value.title
            filter.size > 1 -> UiText.DynamicStringWithRes(
                value = filter.size.toString(),
                resId = pluralStringId,
                args = arrayOf(),
            )
            else -> vehiclesFilter.filterName
        }

    /**
     * Returns one chip per VehiclesFilters constant, keyed by its name; buildMap keeps insertion
     * order, so chips come out in enum declaration order. A null focusedFilter, the default,
     * leaves every chip unfocused.
     */
    fun getVehicleFilters(
        filterSelection: VehiclesFilterSelection,
        focusedFilter: VehiclesFilters? = null
    ): Map<String, FilterBarChipOptions> {
        return buildMap<String, FilterBarChipOptions> {
            VehiclesFilters.values().forEach { vehiclesFilter ->
                this[vehiclesFilter.name] =
                    FilterBarChipOptions(
                        tag = vehiclesFilter.name,
                        text = getFilterChipTitle(vehiclesFilter, filterSelection),
                        leadingStatusIconColor = getLeadingStatusIconColor(vehiclesFilter, filterSelection),
                        leadingIconResId = getLeadingIcon(vehiclesFilter, filterSelection),
                        leadingIconUrl = getLeadingIconUrl(vehiclesFilter, filterSelection),
                        startPadding = getStartPadding(vehiclesFilter),
                        active = isFilterActive(vehiclesFilter, filterSelection),
                        focused = focusedFilter == vehiclesFilter,
                    )
            }
        }
    }

    /**
     * True when at least one filter is active; because || short-circuits, isFilterActive is no
     * longer evaluated once acc is true.
     */
    fun isFilterApplied(filterSelection: VehiclesFilterSelection): Boolean {
        return VehiclesFilters.values().fold(false) { acc, vehiclesFilter ->
            acc || isFilterActive(vehiclesFilter, filterSelection)
        }
    }

    /**
     * Builds one option per SortByOptions constant, keyed and ordered by the enum, all unselected
     * and sharing the same preferences list.
     */
    fun sortByOptions(
        preferences: List<Preference<String>> = emptyList()
    ): Map<String, SelectorSheetOption> {
        val options = mutableMapOf<String, SelectorSheetOption>()
        SortByOptions.values().forEach { sortByOption ->
            options[sortByOption.name] =
                SelectorSheetOption(
                    key = sortByOption.name,
                    title = sortByOption.title,
                    selected = false,
                    iconResId = sortByOption.iconRes,
                    preferences = preferences
                )
        }
        return options
    }

    /**
     * Adds the option to the map when it is selected, otherwise removes it, and returns a read-only copy.
     */
    fun updateSelectorSheetMap(
        selectedSheetOption: SelectorSheetOption,
        map: Map<String, SelectorSheetOption>
    ): Map<String, SelectorSheetOption> {
        // The caller's map is copied first so it stays unchanged, and selecting a key already
        // present replaces that entry.
        val updatedMap = map.toMutableMap()
        if (selectedSheetOption.selected) updatedMap[selectedSheetOption.key] = selectedSheetOption
        else updatedMap.remove(selectedSheetOption.key)
        return updatedMap.toMap()
    }
}
