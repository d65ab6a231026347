/*
 * Defines four sort orders, each pairing a field label, a direction label and an icon. Their names
 * are the keys EquipmentUtils reads back with valueOf, so renaming a constant breaks stored keys.
 * EquipmentUtils treats EQUIPMENT_NAME_ASC as the default order.
 */
package com.norletix.go_app.features.equipmentv2.presentation.util

import com.norletix.go_app.R

enum class SortByOptions(val titleStringRes: Int, val orderByStringRes: Int, val iconRes: Int) {

  EQUIPMENT_NAME_ASC(
    titleStringRes = R.string.equipment_filter_sort_by_equipment_name,
    orderByStringRes = R.string.filtering_sorting_a_to_z,
    iconRes = R.drawable.sort_asc,
  ),
  EQUIPMENT_NAME_DESC(
    titleStringRes = R.string.equipment_filter_sort_by_equipment_name,
    orderByStringRes = R.string.filtering_sorting_z_to_a,
    iconRes = R.drawable.sort_desc,
  ),
  DATE_ASC(
    titleStringRes = R.string.equipment_filter_sort_by_date_created,
    orderByStringRes = R.string.filtering_sorting_old_to_new,
    iconRes = R.drawable.sort_asc,
  ),
  DATE_DESC(
    titleStringRes = R.string.equipment_filter_sort_by_date_created,
    orderByStringRes = R.string.filtering_sorting_new_to_old,
    iconRes = R.drawable.sort_desc,
  ),
}
