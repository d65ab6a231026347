/*
 * Holds the filter drawer's current choices. Sort order, quick filter and status each hold one
 * option, and the other filters hold maps of chosen options. Every field has a default, so an
 * empty constructor call gives the starting selection.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class WorkOrderFilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortByOption,
    val quickFilters: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString("")),
    val vehicleNameFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val vehicleGroupFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val workOrderStatus: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString("")),
    val serviceTaskFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val assignedToFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val labelsFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val watcherFilter: Map<String, SelectorSheetOption> = emptyMap(),
) {
    companion object {
        /**
         * This option sorts by number in descending order and is marked selected, so a new
         * WorkOrderFilterSelection starts with this sort already chosen.
         */
        val defaultSortByOption = SelectorSheetOption(SortByOptions.NUMBER_DESC.name, SortByOptions.NUMBER_DESC.title, selected = true)
    }
}
