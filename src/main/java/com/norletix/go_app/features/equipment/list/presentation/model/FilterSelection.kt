/*
 * Holds the sort and filter options picked in selector sheets and derives plain string values from
 * their keys. The derived properties are computed once at construction, so changing a selection
 * means building a new instance, for example with copy().
 */
package com.norletix.go_app.features.equipment.list.presentation.model

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.equipment.list.presentation.util.SortByOptions
import com.norletix.go_app.features.equipment.list.presentation.util.Status
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

data class FilterSelection(
    val sortByOptions: SelectorSheetOption = defaultSortBy,
    val statusFilter: SelectorSheetOption = defaultStatus,
    val equipmentTypeFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val equipmentGroupFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val equipmentStatusFilter: Map<String, SelectorSheetOption> = emptyMap(),
    val watcherFilter: Map<String, SelectorSheetOption> = emptyMap()
) {
    /**
     * Any unrecognised key falls back to ascending name order, which matches the default.
     */
    val sortByOptionValue: String = when (sortByOptions.key) {
        "EQUIPMENT_NAME_ASC" -> "name_alpha_or_numeric"
        "DATE_NEW_TO_OLD" -> "created_at desc"
        "EQUIPMENT_NAME_DESC" -> "name_alpha_or_numeric desc"
        "DATE_OLD_TO_NEW" -> "created_at"
        else -> "name_alpha_or_numeric"
    }

    /**
     * ALL, like any unrecognised key, yields an empty string.
     */
    val statusFilterValue: String = when (statusFilter.key) {
        "UNASSIGNED" -> "unassigned"
        "ASSIGNED" -> "assigned"
        "ARCHIVED" -> "archived"
        else -> ""
    }

    /**
     * Joins only the options' keys, not the map keys, in map iteration order; options keyed 3 and
     * 7 give "3,7", and an empty map gives an empty string.
     */
    val equipmentTypeFilterValue: String = equipmentTypeFilter.values.joinToString(",") { it.key }
    val equipmentGroupFilterValue: String = equipmentGroupFilter.values.joinToString(",") { it.key }
    val equipmentStatusFilterValue: String = equipmentStatusFilter.values.joinToString(",") { it.key }
    val watcherFilterValue: String = watcherFilter.values.joinToString(",") { it.key }

    /**
     * These serve as constructor defaults, so a fresh instance yields name_alpha_or_numeric and an
     * empty status value.
     */
    companion object {
        val defaultSortBy = SelectorSheetOption(
            key = "EQUIPMENT_NAME_ASC",
            title = UiText.StringResource(SortByOptions.EQUIPMENT_NAME_ASC.titleStringRes),
            selected = true
        )
        val defaultStatus = SelectorSheetOption(
            key = "ALL",
            title = UiText.StringResource(Status.ALL.titleStringRes),
            selected = true
        )
    }
}
