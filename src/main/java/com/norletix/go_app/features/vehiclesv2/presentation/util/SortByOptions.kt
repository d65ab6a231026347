package com.norletix.go_app.features.vehiclesv2.presentation.util

import androidx.annotation.DrawableRes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * Sort choices of the vehicle list. Constant names are the selection keys (read back with
 * valueOf); key is the value sent as q[s]. VEHICLE_NAME_ASC is the default.
 */
enum class SortByOptions(val key: String, val title: UiText, @DrawableRes val iconRes: Int) {
    VEHICLE_NAME_ASC(
        "name asc",
        UiText.StringResources(arrayOf(R.string.vehicle_plain_text, R.string.name_plain_text, R.string.filtering_sorting_a_to_z), emptyArray()),
        R.drawable.sort_asc,
    ),
    VEHICLE_NAME_DESC(
        "name desc",
        UiText.StringResources(arrayOf(R.string.vehicle_plain_text, R.string.name_plain_text, R.string.filtering_sorting_z_to_a), emptyArray()),
        R.drawable.sort_desc,
    ),
    DATE_NEW_TO_OLD(
        "created_at desc",
        UiText.StringResources(arrayOf(R.string.filtering_sort_date_created, R.string.filtering_sorting_new_to_old), emptyArray()),
        R.drawable.sort_asc,
    ),
    DATE_OLD_TO_NEW(
        "created_at asc",
        UiText.StringResources(arrayOf(R.string.filtering_sort_date_created, R.string.filtering_sorting_old_to_new), emptyArray()),
        R.drawable.sort_desc,
    ),
}
