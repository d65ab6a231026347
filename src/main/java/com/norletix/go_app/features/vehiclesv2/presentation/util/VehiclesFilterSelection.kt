/*
 * Immutable snapshot of the vehicle filter choices that VehicleUtils reads to build chips; its
 * defaults mean nothing is applied.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * A status with an empty key stands for no status chosen, because the helpers test the key, not
 * the title.
 */
data class VehiclesFilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortByOption,
    val vehicleTypeFilter: Map<String, SelectorSheetOption> = mapOf(),
    val vehicleGroupFilter: Map<String, SelectorSheetOption> = mapOf(),
    val vehicleStatus: SelectorSheetOption = SelectorSheetOption(
        key = "",
        title = UiText.DynamicString(""),
    ),
    val labelsFilter: Map<String, SelectorSheetOption> = mapOf(),
    val watcherFilter: Map<String, SelectorSheetOption> = mapOf(),
) {
    companion object {
        /**
         * Its key is exactly what isFilterActive compares against, so an untouched sort never
         * counts as applied.
         */
        val defaultSortByOption =
            SelectorSheetOption(
                key = SortByOptions.VEHICLE_NAME_ASC.name,
                title = SortByOptions.VEHICLE_NAME_ASC.title,
                selected = true,
            )
    }
}
