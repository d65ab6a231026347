/*
 * Turns the current FilterSelection into the state of the equipment filter bar chips and builds
 * the option lists for the sort and status selector sheets. equipmentFilters walks every
 * EquipmentFilters entry and asks the private helpers for the chip label, the icons and the active
 * flag. Sort and status count as applied only when they leave their defaults, EQUIPMENT_NAME_ASC
 * and Status.ALL. The multi-choice filters count as applied once their maps hold any entry.
 * updateSelectorSheetMap keeps a map of picked sheet options by adding or dropping one option per
 * call.
 */
package com.norletix.go_app.features.equipment.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.features.equipment.list.presentation.model.FilterSelection
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object EquipmentUtils {
    /**
     * The chip label is the filter's own name while the filter is at its default or empty, and the
     * picked option's title when exactly one is chosen. When more are chosen it is a count plus a
     * plural label, so three types give "3 " followed by the equipment types string.
     */
    private fun getFilterName(filterSelection: FilterSelection, equipmentFilter: EquipmentFilters): UiText {
        val context = AlviVioApplication.applicationContext()
        val filterName = when (equipmentFilter) {
            // The sort key must be a SortByOptions name, since valueOf throws
            // IllegalArgumentException for any other string.
            EquipmentFilters.SORT_BY -> {
                val sortByOption = filterSelection.sortByOptions
                if (sortByOption.key == SortByOptions.EQUIPMENT_NAME_ASC.name) {
                    equipmentFilter.filterName
                } else {
                    UiText.StringResource(SortByOptions.valueOf(sortByOption.key).titleStringRes)
                }
            }

            EquipmentFilters.EQUIPMENT_STATUS -> {
                val equipmentStatusFilter = filterSelection.equipmentStatusFilter
                if (equipmentStatusFilter.isNotEmpty()) {
                    if (equipmentStatusFilter.size == 1) {
                        equipmentStatusFilter.entries.first().value.title
                    } else {
                        UiText.DynamicString("${equipmentStatusFilter.size} ${context.getString(R.string.equipment_filter_equipment_status)}")
                    }
                } else {
                    equipmentFilter.filterName
                }
            }

            // Any key other than ALL must name a Status entry, for the same valueOf reason.
            EquipmentFilters.STATUS -> {
                val statusFilter = filterSelection.statusFilter
                if (statusFilter.key == Status.ALL.name) {
                    equipmentFilter.filterName
                } else {
                    UiText.StringResource(Status.valueOf(statusFilter.key).titleStringRes)
                }
            }

            EquipmentFilters.EQUIPMENT_TYPE -> {
                val equipmentTypeFilter = filterSelection.equipmentTypeFilter
                if (equipmentTypeFilter.isNotEmpty()) {
                    if (equipmentTypeFilter.size == 1) {
                        equipmentTypeFilter.entries.first().value.title
                    } else {
                        UiText.DynamicString("${equipmentTypeFilter.size} ${context.getString(R.string.equipment_filter_equipment_types)}")
                    }
                } else {
                    equipmentFilter.filterName
                }
            }

            EquipmentFilters.EQUIPMENT_GROUP -> {
                val equipmentGroupFilter = filterSelection.equipmentGroupFilter
                if (equipmentGroupFilter.isNotEmpty()) {
                    if (equipmentGroupFilter.size == 1) {
                        equipmentGroupFilter.entries.first().value.title
                    } else {
                        UiText.DynamicString("${equipmentGroupFilter.size} ${context.getString(R.string.equipment_filter_equipment_groups)}")
                    }
                } else {
                    equipmentFilter.filterName
                }
            }

            EquipmentFilters.WATCHER -> {
                val watcherFilter = filterSelection.watcherFilter
                if (watcherFilter.isNotEmpty()) {
                    if (watcherFilter.size == 1) {
                        watcherFilter.entries.first().value.title
                    } else {
                        UiText.DynamicString("${watcherFilter.size} ${context.getString(R.string.watchers_plain_text)}")
                    }
                } else {
                    equipmentFilter.filterName
                }
            }
        }
        return filterName
    }

    /**
     * Only a watcher chip with exactly one watcher picked shows a remote image; every other case
     * gives null.
     */
    private fun getLeadingIconUrl(filter: EquipmentFilters, filterSelection: FilterSelection): String? {
        return when (filter) {
            EquipmentFilters.WATCHER -> {
                val watcherFilter = filterSelection.watcherFilter
                if (watcherFilter.isNotEmpty() && watcherFilter.size == 1) {
                    val watcher = watcherFilter.entries.first().value
                    watcher.iconRemoteUrl
                } else {
                    null
                }
            }

            else -> null
        }
    }

    private fun getLeadingResIcon(filter: EquipmentFilters, filterSelection: FilterSelection): Int? {
        return when (filter) {
            // The sort chip always has an icon: the generic sort drawable for an empty key,
            // otherwise the picked order's own icon.
            EquipmentFilters.SORT_BY -> {
                val sortByOption = filterSelection.sortByOptions
                if (sortByOption.key.isEmpty()) {
                    R.drawable.ic_sort
                } else {
                    SortByOptions.valueOf(sortByOption.key).iconRes
                }
            }

            // A status icon appears only for a single picked equipment status; with several picked
            // there is no one icon to show.
            EquipmentFilters.EQUIPMENT_STATUS -> {
                val equipmentStatusFilter = filterSelection.equipmentStatusFilter
                if (equipmentStatusFilter.isNotEmpty() && equipmentStatusFilter.size == 1) {
                    val status = equipmentStatusFilter.entries.first().value
                    status.iconResId
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Uses the same defaults as getFilterName, so a chip is marked active exactly when it stops
     * showing the plain filter name.
     */
    private fun isFilterActive(filter: EquipmentFilters, filterSelection: FilterSelection): Boolean {
        return when (filter) {
            EquipmentFilters.SORT_BY -> filterSelection.sortByOptions.key != SortByOptions.EQUIPMENT_NAME_ASC.name
            EquipmentFilters.EQUIPMENT_STATUS -> filterSelection.equipmentStatusFilter.values.isNotEmpty()
            EquipmentFilters.STATUS -> filterSelection.statusFilter.key != Status.ALL.name
            EquipmentFilters.EQUIPMENT_TYPE -> filterSelection.equipmentTypeFilter.values.isNotEmpty()
            EquipmentFilters.EQUIPMENT_GROUP -> filterSelection.equipmentGroupFilter.values.isNotEmpty()
            EquipmentFilters.WATCHER -> filterSelection.watcherFilter.values.isNotEmpty()
        }
    }

    /**
     * Entries are added in the declaration order of EquipmentFilters, and mutableMapOf keeps
     * insertion order, so anyone iterating the map sees the chips in that order. With the default
     * empty focusedFilter no chip is focused, since no entry name is empty.
     */
    fun equipmentFilters(filterSelection: FilterSelection, focusedFilter: String = ""): Map<String, FilterBarChipOptions> {
        val equipmentFilters = mutableMapOf<String, FilterBarChipOptions>()
        EquipmentFilters.entries.forEach { filters ->
            val isActive = isFilterActive(filters, filterSelection)
            // The enum name is both the map key and the chip tag, so either one can be turned back
            // into the filter with EquipmentFilters.valueOf.
            equipmentFilters[filters.name] = FilterBarChipOptions(
                tag = filters.name,
                text = getFilterName(filterSelection, filters),
                leadingIconResId = getLeadingResIcon(filters, filterSelection),
                leadingIconUrl = getLeadingIconUrl(filters, filterSelection),
                focused = filters.name == focusedFilter,
                active = isActive,
            )
        }
        return equipmentFilters
    }

    /**
     * True when at least one filter leaves its default. The loop keeps going after a hit, but the
     * result matches an any check; for example, STATUS set to ARCHIVED alone gives true.
     */
    fun isFilterApplied(filterSelection: FilterSelection): Boolean {
        var isFilterApplied = false
        EquipmentFilters.entries.forEach { filters ->
            if (isFilterActive(filters, filterSelection)) {
                isFilterApplied = true
            }
        }
        return isFilterApplied
    }

    /**
     * Builds one unselected option per sort order, keyed by its enum name. The title is built from
     * both the field string and the direction string, so the two name orders are told apart by
     * their direction text.
     */
    fun sortByOptions(): Map<String, SelectorSheetOption> {
        return mutableMapOf<String, SelectorSheetOption>().apply {
            SortByOptions.entries.forEach { options ->
                this[options.name] = SelectorSheetOption(
                    key = options.name,
                    title = UiText.StringResources(arrayOf(options.titleStringRes, options.orderByStringRes), emptyArray()),
                    selected = false,
                    iconResId = options.iconRes,
                )
            }
        }
    }

    /**
     * Status options carry no icon.
     */
    fun statusOptions(): Map<String, SelectorSheetOption> {
        // Keys are Status names, the same strings isFilterActive compares against Status.ALL.
        return mutableMapOf<String, SelectorSheetOption>().apply {
            Status.entries.forEach { status ->
                this[status.name] = SelectorSheetOption(
                    key = status.name,
                    title = UiText.StringResource(status.titleStringRes),
                    selected = false,
                    iconResId = null,
                )
            }
        }
    }

    /**
     * Adds or replaces the option under its key when it is selected and removes the key when it is
     * not, returning a read-only copy and leaving the input map untouched. For example, {A} with B
     * selected becomes {A, B}, and deselecting B again gives {A}. Removing a key that is absent
     * changes nothing.
     */
    fun updateSelectorSheetMap(
        selectedSheetOption: SelectorSheetOption,
        map: Map<String, SelectorSheetOption>
    ): Map<String, SelectorSheetOption> {
        val updatedSelectorSheetOptionsMap = map.toMutableMap()
        if (selectedSheetOption.selected) {
            updatedSelectorSheetOptionsMap[selectedSheetOption.key] = selectedSheetOption
        } else {
            updatedSelectorSheetOptionsMap.remove(selectedSheetOption.key)
        }
        return updatedSelectorSheetOptionsMap.toMap()
    }
}
