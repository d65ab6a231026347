/*
 * Defines the availability filters for the part list. Each option pairs a query key with the
 * string resource used as its row title, and ALL is the default.
 */
package com.norletix.go_app.features.parts.list_filter

import androidx.annotation.StringRes
import com.norletix.go_app.R

enum class PartListAvailabilityFilterOption constructor(
    val queryKey: String,
    @StringRes val titleResourceId: Int
) {
    /**
     * ALL is the only option with an empty query key.
     */
    ALL("", R.string.fragment_part_list_filter_all),

    LOW_STOCK("q[low_stock]", R.string.fragment_part_list_filter_low_stock),

    OUT_OF_STOCK("q[out_of_stock]", R.string.fragment_part_list_filter_out_of_stock),

    LOW_STOCK_AND_OUT_OF_STOCK(
        "q[low_or_out_of_stock]",
        R.string.fragment_part_list_filter_low_stock_and_out_of_stock
    );

    companion object {
        fun defaultAvailabilityFilterOption(): PartListAvailabilityFilterOption {
            return ALL
        }
    }
}
