package com.norletix.go_app.features.contacts.presentation.list.util

import androidx.annotation.DrawableRes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * Sort choices of the contact list. Constant names are the selection keys (read back with
 * valueOf); key is the value sent as the sort query. NAME_ASC is the default.
 */
enum class SortByOptions(val key: String, val title: UiText, @DrawableRes val iconRes: Int) {
    NAME_ASC(
        "name asc",
        UiText.StringResources(arrayOf(R.string.first_name_plain_text, R.string.filtering_sorting_a_to_z), emptyArray()),
        R.drawable.sort_asc,
    ),
    NAME_DESC(
        "name desc",
        UiText.StringResources(arrayOf(R.string.first_name_plain_text, R.string.filtering_sorting_z_to_a), emptyArray()),
        R.drawable.sort_desc,
    ),
    LAST_NAME_ASC(
        "last_name asc",
        UiText.StringResources(arrayOf(R.string.last_name_plain_text, R.string.filtering_sorting_a_to_z), emptyArray()),
        R.drawable.sort_asc,
    ),
    LAST_NAME_DESC(
        "last_name desc",
        UiText.StringResources(arrayOf(R.string.last_name_plain_text, R.string.filtering_sorting_z_to_a), emptyArray()),
        R.drawable.sort_desc,
    ),
}
