package com.norletix.go_app.features.work_orders.list.presentation.util

import androidx.annotation.DrawableRes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * Sort choices of the work order list. Constant names are the selection keys (read back with
 * valueOf); key is the value sent as q[s]. NUMBER_DESC is the default.
 */
enum class SortByOptions(val key: String, val title: UiText, @DrawableRes val iconRes: Int) {
    NUMBER_ASC(
        "number asc",
        UiText.StringResources(arrayOf(R.string.filtering_sort_work_order_number, R.string.filtering_sorting_low_to_high), emptyArray()),
        R.drawable.sort_asc,
    ),
    NUMBER_DESC(
        "number desc",
        UiText.StringResources(arrayOf(R.string.filtering_sort_work_order_number, R.string.filtering_sorting_high_to_low), emptyArray()),
        R.drawable.sort_desc,
    ),
    DATE_NEW_TO_OLD(
        "created_at desc",
        UiText.StringResources(arrayOf(R.string.filtering_sort_date_created, R.string.filtering_sorting_new_to_old), emptyArray()),
        R.drawable.sort_desc,
    ),
    DATE_OLD_TO_NEW(
        "created_at asc",
        UiText.StringResources(arrayOf(R.string.filtering_sort_date_created, R.string.filtering_sorting_old_to_new), emptyArray()),
        R.drawable.sort_asc,
    ),
}
