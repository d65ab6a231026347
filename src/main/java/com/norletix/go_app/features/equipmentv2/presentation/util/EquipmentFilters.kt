/*
 * Lists the six filter chips of the equipment filter bar, each with a display label and five
 * behaviour flags. EquipmentUtils walks values() in declaration order to build its chip map, and
 * it keys and tags each chip by the constant name. Reordering or renaming constants therefore
 * changes chip order and the keys that callers match against. SORT_BY and STATUS are fixed,
 * single-choice lists without search, while the other four are not static, allow several picks and
 * offer search.
 */
package com.norletix.go_app.features.equipmentv2.presentation.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

enum class EquipmentFilters(
  val filterName: UiText,
) {

  /**
   * Single-choice with static entries, matching the fixed SortByOptions list that EquipmentUtils
   * builds its sheet from.
   */
  SORT_BY(
    filterName = UiText.StringResource(R.string.equipment_filter_sort_by_options),
  ) {
    override fun containsStaticData(): Boolean = true
    override fun allowedMultipleSelection(): Boolean = false
    override fun showSearch(): Boolean = false
    override fun showClearAll(): Boolean = true
    override fun showDivider(): Boolean = false
  },

  STATUS(
    filterName = UiText.StringResource(R.string.equipment_filter_status),
  ) {
    override fun containsStaticData(): Boolean = true
    override fun allowedMultipleSelection(): Boolean = false
    override fun showSearch(): Boolean = false
    override fun showClearAll(): Boolean = true
    override fun showDivider(): Boolean = false
  },

  EQUIPMENT_TYPE(
    filterName = UiText.StringResource(R.string.equipment_filter_equipment_type),
  ) {
    override fun containsStaticData(): Boolean = false
    override fun allowedMultipleSelection(): Boolean = true
    override fun showSearch(): Boolean = true
    override fun showClearAll(): Boolean = true
    override fun showDivider(): Boolean = false
  },

  EQUIPMENT_GROUP(
    filterName = UiText.StringResource(R.string.equipment_filter_equipment_group),
  ) {
    override fun containsStaticData(): Boolean = false
    override fun allowedMultipleSelection(): Boolean = true
    override fun showSearch(): Boolean = true
    override fun showClearAll(): Boolean = true
    override fun showDivider(): Boolean = false
  },

  EQUIPMENT_STATUS(
    filterName = UiText.StringResource(R.string.equipment_filter_equipment_status),
  ) {
    override fun containsStaticData(): Boolean = false
    override fun allowedMultipleSelection(): Boolean = true
    override fun showSearch(): Boolean = true
    override fun showClearAll(): Boolean = true
    override fun showDivider(): Boolean = false
  },

  WATCHER(
    filterName = UiText.StringResource(R.string.equipment_filter_watcher),
  ) {
    override fun containsStaticData(): Boolean = false
    override fun allowedMultipleSelection(): Boolean = true
    override fun showSearch(): Boolean = true
    override fun showClearAll(): Boolean = true
    override fun showDivider(): Boolean = false
  };

  /**
   * Every constant must override all five flags; as written, showClearAll is true and showDivider
   * is false for each of them.
   */
  abstract fun containsStaticData(): Boolean
  abstract fun allowedMultipleSelection(): Boolean
  abstract fun showSearch(): Boolean
  abstract fun showClearAll(): Boolean
  abstract fun showDivider(): Boolean
}
