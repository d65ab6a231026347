/*
 * Lists the status choices with their titles; EquipmentUtils treats ALL as no status filter and
 * resolves other keys with valueOf.
 */
package com.norletix.go_app.features.equipmentv2.presentation.util

import com.norletix.go_app.R

enum class Status(val titleStringRes: Int) {

  ALL(
    titleStringRes = R.string.equipment_filter_sort_all,
  ),
  UNASSIGNED(
    titleStringRes = R.string.equipment_filter_sort_unassigned,
  ),
  ASSIGNED(
    titleStringRes = R.string.equipment_filter_sort_assigned,
  ),
  ARCHIVED(
    titleStringRes = R.string.equipment_filter_sort_archived,
  )
}
