/*
 * Lists the filter chips shown above the parts list in declaration order, with flags describing
 * each chip's selector sheet.
 */
package com.norletix.go_app.features.partsv2.presentation.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

enum class PartsFilters(
    val filterName: UiText,
    val allowedMultipleSelection: Boolean = false,
    val showSearch: Boolean = false,
    val showDivider: Boolean = false,
    val showClearAll: Boolean = true,
) {
    SORT_OPTIONS(filterName = UiText.StringResource(R.string.parts_filter_sort_options)),
    /**
     * The only filter allowing several picks at once, stored as a key-to-option map, and the only
     * one with a search field.
     */
    PART_CATEGORY(
        filterName = UiText.StringResource(R.string.parts_filter_part_category),
        allowedMultipleSelection = true,
        showSearch = true
    ),
    PART_LOCATION(filterName = UiText.StringResource(R.string.parts_filter_part_location)),
    PART_AVAILABILITY(filterName = UiText.StringResource(R.string.parts_filter_part_availability)),
}
