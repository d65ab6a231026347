/*
 * Turns a FilterSelection into the state of the filter bar chips, and builds the option maps for
 * the sort and status selector sheets. equipmentFilters visits each filter and asks the private
 * helpers for the chip's label, icon or icon URL, and active flag. isFilterApplied reuses the same
 * active test. The defaults are a sort key of EQUIPMENT_NAME_ASC, a status key of ALL and empty
 * multi-select maps. updateSelectorSheetMap keeps a sheet's map holding only selected options.
 */
package com.norletix.go_app.features.equipmentv2.presentation.util

import android.content.Context
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.features.equipmentv2.presentation.model.FilterSelection
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentFilters.EQUIPMENT_GROUP
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentFilters.EQUIPMENT_STATUS
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentFilters.EQUIPMENT_TYPE
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentFilters.SORT_BY
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentFilters.STATUS
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentFilters.WATCHER
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object EquipmentUtils {

  /**
   * The returned map follows EquipmentFilters declaration order, since mutableMapOf keeps
   * insertion order; only the chip whose name equals focusedFilter is focused, and the empty
   * default focuses none.
   */
  fun equipmentFilters(
    filterSelection: FilterSelection,
    focusedFilter: String = "",
  ): MutableMap<String, FilterBarChipOptions> {
    val options = mutableMapOf<String, FilterBarChipOptions>()
    EquipmentFilters.values().forEach {
      options[it.name] = FilterBarChipOptions(
        tag = it.name,
        text = getFilterName(filterSelection, it),
        focused = it.name == focusedFilter,
        leadingIconResId = getLeadingResIcon(it, filterSelection),
        leadingIconUrl = getLeadingIconUrl(it, filterSelection),
        active = isFilterActive(
          filter = it,
          filterSelection = filterSelection,
        ),
      )
    }
    return options
  }

  /**
   * A chip is active when its selection differs from the default, so a status key of ARCHIVED or
   * one selected watcher marks it active, while EQUIPMENT_NAME_ASC leaves sorting inactive.
   */
  private fun isFilterActive(filter: EquipmentFilters, filterSelection: FilterSelection): Boolean =
    when (filter) {
      SORT_BY -> filterSelection.sortByOptions.key != "EQUIPMENT_NAME_ASC"
      STATUS -> filterSelection.statusFilter.key != "ALL"
      WATCHER -> filterSelection.watcherFilter.values.isNotEmpty()
      EQUIPMENT_TYPE -> filterSelection.equipmentTypeFilter.values.isNotEmpty()
      EQUIPMENT_GROUP -> filterSelection.equipmentGroupFilter.values.isNotEmpty()
      EQUIPMENT_STATUS -> filterSelection.equipmentStatusFilter.values.isNotEmpty()
    }

  /**
   * True when at least one filter is active; the loop checks all six without stopping early.
   */
  fun isFilterApplied(filterSelection: FilterSelection): Boolean {
    var isApplied = false
    EquipmentFilters.values().forEach {
      if (isFilterActive(it, filterSelection)) isApplied = true
    }
    return isApplied
  }

  private fun getLeadingResIcon(filter: EquipmentFilters, filterSelection: FilterSelection): Int? {
    return when (filter) {
      STATUS -> null
      WATCHER -> null
      SORT_BY -> {
        // An empty key falls back to the generic sort icon; any other key must name a
        // SortByOptions constant, because valueOf throws IllegalArgumentException otherwise.
        val isEmpty = filterSelection.sortByOptions.key.isEmpty()
        if (isEmpty) R.drawable.ic_sort
        else SortByOptions.valueOf(filterSelection.sortByOptions.key).iconRes
      }
      EQUIPMENT_STATUS -> {
        val equipmentStatus = filterSelection.equipmentStatusFilter
        // The status icon appears only when exactly one status is chosen; with two or more, the
        // chip has no icon.
        if (equipmentStatus.isEmpty() || equipmentStatus.size != 1) null
        else equipmentStatus.entries.first().value.iconResId
      }
      EQUIPMENT_TYPE -> null
      EQUIPMENT_GROUP -> null
    }
  }

  /**
   * Only the watcher chip can show a remote icon, and only when exactly one watcher is selected.
   */
  private fun getLeadingIconUrl(filter: EquipmentFilters, filterSelection: FilterSelection): String? {
    return when (filter) {
      WATCHER -> {
        val watcher = filterSelection.watcherFilter
        if (watcher.isEmpty() || watcher.size != 1) null
        else watcher.entries.first().value.iconRemoteUrl
      }
      else -> { null }
    }
  }

  private fun getFilterName(filterSelection: FilterSelection, equipmentFilter: EquipmentFilters): UiText {
    val context: Context = AlviVioApplication.applicationContext()
    return when (equipmentFilter) {
      SORT_BY -> {
        // The default sort shows the generic label; other keys show their SortByOptions title and
        // must name a constant, or valueOf throws.
        val isEquipmentNameAsc = filterSelection.sortByOptions.key == "EQUIPMENT_NAME_ASC"
        if (isEquipmentNameAsc) equipmentFilter.filterName
        else UiText.StringResource(SortByOptions.valueOf(filterSelection.sortByOptions.key).titleStringRes)
      }

      STATUS -> {
        val isStatusAll = filterSelection.statusFilter.key == "ALL"
        if (isStatusAll) equipmentFilter.filterName
        else UiText.StringResource(Status.valueOf(filterSelection.statusFilter.key).titleStringRes)
      }

      WATCHER -> {
        val watcher = filterSelection.watcherFilter
        // With nothing selected the chip keeps its label, one pick shows that entry's title, and
        // more show a count, so three watchers give "3 " followed by the equipment_filter_watchers
        // text.
        if (watcher.isEmpty()) equipmentFilter.filterName
        else {
          if (watcher.size == 1) watcher.entries.first().value.title
          else UiText.DynamicString("${watcher.size} ${context.getString(R.string.equipment_filter_watchers)}")
        }
      }

      // Follows the same empty, single title or count rule as the watcher chip, with the equipment
      // types text as suffix.
      EQUIPMENT_TYPE -> {
        val type = filterSelection.equipmentTypeFilter
        if (type.isEmpty()) equipmentFilter.filterName
        else {
          if (type.size == 1) type.entries.first().value.title
          else UiText.DynamicString("${type.size} ${context.getString(R.string.equipment_filter_equipment_types)}")
        }
      }

      EQUIPMENT_GROUP -> {
        val group = filterSelection.equipmentGroupFilter
        if (group.isEmpty()) equipmentFilter.filterName
        else {
          if (group.size == 1) group.entries.first().value.title
          else UiText.DynamicString("${group.size} ${context.getString(R.string.equipment_filter_equipment_groups)}")
        }
      }

      EQUIPMENT_STATUS -> {
        val equipmentStatus = filterSelection.equipmentStatusFilter
        if (equipmentStatus.isEmpty()) equipmentFilter.filterName
        else {
          if (equipmentStatus.size == 1) equipmentStatus.entries.first().value.title
          else UiText.DynamicString("${equipmentStatus.size} ${context.getString(R.string.equipment_filter_equipment_status)}")
        }
      }
    }
  }

  /**
   * Builds one unselected, icon-less option per Status, keyed by its name in declaration order.
   */
  fun statusOptions(): MutableMap<String, SelectorSheetOption> {
    val options = mutableMapOf<String, SelectorSheetOption>()
    Status.values().forEach {
      options[it.name] = SelectorSheetOption(
        key = it.name,
        title = UiText.StringResource(it.titleStringRes),
        selected = false,
        iconResId = null,
        showIcon = false,
      )
    }
    return options
  }

  /**
   * Each title joins the field label with the direction label, such as date created with old to
   * new, and the sort icon is shown.
   */
  fun sortByOptions(): MutableMap<String, SelectorSheetOption> {
    val options = mutableMapOf<String, SelectorSheetOption>()
    SortByOptions.values().forEach {
      options[it.name] = SelectorSheetOption(
        key = it.name,
        title = UiText.StringResources(arrayOf(it.titleStringRes, it.orderByStringRes), arrayOf()),
        selected = false,
        iconResId = it.iconRes,
        showIcon = true,
      )
    }
    return options
  }

  /**
   * Works on a copy, so the passed map stays unchanged: a selected option is added or replaces its
   * key, and an unselected one is removed, so {A} plus selected B gives {A, B} and deselecting B
   * returns {A}.
   */
  fun updateSelectorSheetMap(
    selectedSheetOption: SelectorSheetOption,
    map: MutableMap<String, SelectorSheetOption>,
  ): Map<String, SelectorSheetOption> {
    val updatedMap = map.toMutableMap()

    if (selectedSheetOption.selected) {
      updatedMap[selectedSheetOption.key] = selectedSheetOption
    } else {
      updatedMap.remove(selectedSheetOption.key)
    }

    return updatedMap.toMap()
  }
}
