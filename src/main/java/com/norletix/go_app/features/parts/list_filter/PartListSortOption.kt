/*
 * Maps each sort choice for the part list to a field-and-direction sort string and a title string
 * resource, with NUMBER returned as the default choice.
 */
package com.norletix.go_app.features.parts.list_filter

import com.norletix.go_app.R

enum class PartListSortOption(val sortValue: String, val titleResourceId: Int) {
    NUMBER("number asc", R.string.fragment_part_list_filter_number),
    CATEGORY("part_category_name asc", R.string.fragment_part_list_filter_category),
    RECENT("created_at desc", R.string.fragment_part_list_filter_recent);

    companion object {
        fun defaultSortOption(): PartListSortOption = NUMBER
    }
}
