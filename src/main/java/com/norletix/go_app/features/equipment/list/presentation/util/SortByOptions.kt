/*
 * Lists the sort orders for the equipment list, each with a field label, a direction label and an
 * icon. The name pair and the date pair each share their field label and differ only in direction.
 */
package com.norletix.go_app.features.equipment.list.presentation.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norletix.go_app.R

enum class SortByOptions(
    @StringRes val titleStringRes: Int,
    val orderByStringRes: Int,
    @DrawableRes val iconRes: Int,
) {
    /**
     * This is the default order; EquipmentUtils treats any other key as an active sort.
     */
    EQUIPMENT_NAME_ASC(
        R.string.equipment_filter_sort_by_equipment_name,
        R.string.filtering_sorting_a_to_z,
        R.drawable.sort_asc,
    ),
    EQUIPMENT_NAME_DESC(
        R.string.equipment_filter_sort_by_equipment_name,
        R.string.filtering_sorting_z_to_a,
        R.drawable.sort_desc,
    ),
    DATE_NEW_TO_OLD(
        R.string.filtering_sort_date_created,
        R.string.filtering_sorting_new_to_old,
        R.drawable.sort_asc,
    ),
    DATE_OLD_TO_NEW(
        R.string.filtering_sort_date_created,
        R.string.filtering_sorting_old_to_new,
        R.drawable.sort_desc,
    ),
}
