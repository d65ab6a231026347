/*
 * Holds the user's current sort and filter choices and turns each one into a query-ready string
 * when the object is constructed. The sort key maps to an ordering clause, the status key maps to
 * a lowercase word, and each multi-select map joins its option keys with commas. These values are
 * fixed at construction, so a changed selection needs a new copy.
 */
package com.norletix.go_app.features.equipmentv2.presentation.model

import com.norletix.go_app.features.equipmentv2.presentation.util.SortByOptions
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class FilterSelection(
    val sortByOptions: SelectorSheetOption = SelectorSheetOption(
        "EQUIPMENT_NAME_ASC",
        UiText.StringResource(SortByOptions.EQUIPMENT_NAME_ASC.titleStringRes),
        selected = true
    ),
    val statusFilter: SelectorSheetOption = SelectorSheetOption("", UiText.DynamicString("")),
    val equipmentTypeFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val equipmentGroupFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val equipmentStatusFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val watcherFilter: Map<String, SelectorSheetOption> = emptyMap(),
) {
    /**
     * Unknown keys fall back to ascending name order, the same as the default.
     */
    val sortByOptionValue: String = when (sortByOptions.key) {
        "EQUIPMENT_NAME_ASC" -> "name_alpha_or_numeric"
        "DATE_DESC" -> "created_at desc"
        "DATE_ASC" -> "created_at"
        "EQUIPMENT_NAME_DESC" -> "name_alpha_or_numeric desc"
        else -> "name_alpha_or_numeric"
    }

    /**
     * The default status option has an empty key, which gives an empty value here.
     */
    val statusFilterValue: String = when (statusFilter.key) {
        "UNASSIGNED" -> "unassigned"
        "ASSIGNED" -> "assigned"
        "ARCHIVED" -> "archived"
        else -> ""
    }

    /**
     * Only the options' keys are joined, in map order: keys 3 and 7 give "3,7", and an empty map
     * gives an empty string.
     */
    val equipmentTypeFilterValue: String =
        equipmentTypeFilter.values.joinToString(",") { it.key }

    val equipmentGroupFilterValue: String =
        equipmentGroupFilter.values.joinToString(",") { it.key }

    val equipmentStatusFilterValue: String =
        equipmentStatusFilter.values.joinToString(",") { it.key }

    val watcherFilterValue: String =
        watcherFilter.values.joinToString(",") { it.key }
}
