/*
 * Immutable snapshot of every vehicle filter choice: one sort option, one status option and four
 * key-to-option maps, defaulting to the name-ascending sort and nothing else chosen.
 */
package com.norletix.go_app.features.vehicles.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class VehiclesFilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortByOption,
    val vehicleTypeFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val vehicleGroupFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val vehicleStatus: SelectorSheetOption = SelectorSheetOption(key = "", title = UiText.DynamicString("")),
    val labelsFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val watcherFilter: Map<String, SelectorSheetOption> = emptyMap()
) {
    companion object {
        /**
         * This option is marked selected, and VehicleUtils treats it as the inactive sort, so a
         * default selection reports no filter applied.
         */
        val defaultSortByOption =
            SelectorSheetOption(
                key = SortByOptions.VEHICLE_NAME_ASC.name,
                title = SortByOptions.VEHICLE_NAME_ASC.title,
                selected = true
            )
    }
}
