/*
 * Sort options for the warranty list. Both entries share one title string and differ only in their
 * order label and icon, which mark ascending or descending direction.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norletix.go_app.R

enum class WarrantySort(
    @StringRes val titleResourceId: Int,
    val orderTitleResourceId: Int,
    @DrawableRes val iconResourceId: Int
) {
    ASSET_ASC(
        titleResourceId = R.string.filtering_sort_warranty,
        orderTitleResourceId = R.string.filtering_sorting_a_to_z,
        iconResourceId = R.drawable.sort_asc
    ),
    ASSET_DESC(
        titleResourceId = R.string.filtering_sort_warranty,
        orderTitleResourceId = R.string.filtering_sorting_z_to_a,
        iconResourceId = R.drawable.sort_desc
    )
}
