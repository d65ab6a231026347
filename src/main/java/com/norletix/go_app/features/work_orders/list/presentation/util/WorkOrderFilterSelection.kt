/*
 * Holds every sort and filter choice for the work orders list as one immutable value, so changing
 * a filter means copying it with one field replaced. Single-choice fields hold one
 * SelectorSheetOption and default to a blank option rather than null. Multi-choice fields are maps
 * of options keyed by string and start empty.
 */
package com.norletix.go_app.features.work_orders.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class WorkOrderFilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortByOption,
    val quickFilters: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString("")),
    val vehicleNameFilter: Map<String, SelectorSheetOption> = mapOf(),
    val vehicleGroupFilter: Map<String, SelectorSheetOption> = mapOf(),
    val workOrderStatus: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString("")),
    val serviceTaskFilter: Map<String, SelectorSheetOption> = mapOf(),
    val assignedToFilter: Map<String, SelectorSheetOption> = mapOf(),
    val labelsFilter: Map<String, SelectorSheetOption> = mapOf(),
    val watcherFilter: Map<String, SelectorSheetOption> = mapOf()
) {
    companion object {
        /**
         * Sorting defaults to NUMBER_DESC already marked selected, so a fresh selection always
         * carries a sort choice.
         */
        val defaultSortByOption: SelectorSheetOption =
            SelectorSheetOption("NUMBER_DESC", SortByOptions.NUMBER_DESC.title, selected = true)
        /**
         * Same blank option that quickFilters and workOrderStatus take as their defaults.
         */
        val defaultValue: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString(""))
    }
}
