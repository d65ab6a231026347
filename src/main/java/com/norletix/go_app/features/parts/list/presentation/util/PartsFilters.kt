/*
 * Lists the parts filter chips in the order the filter bar builds them, each with a title and
 * flags for its selector sheet; only the category filter allows multiple selection and a search
 * field.
 */
package com.norletix.go_app.features.parts.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * showDivider and showClearAll keep their defaults in every entry below.
 */
enum class PartsFilters(
    val filterName: UiText,
    val allowedMultipleSelection: Boolean = false,
    val showSearch: Boolean = false,
    val showDivider: Boolean = false,
    val showClearAll: Boolean = true,
) {
    SORT_OPTIONS(
        filterName = UiText.StringResource(R.string.parts_filter_sort_options),
    ),
    PART_CATEGORY(
        filterName = UiText.StringResource(R.string.category_plain_text),
        allowedMultipleSelection = true,
        showSearch = true,
    ),
    PART_LOCATION(
        filterName = UiText.StringResource(R.string.parts_filter_part_location),
    ),
    PART_AVAILABILITY(
        filterName = UiText.StringResource(R.string.parts_filter_part_availability),
    )
}
