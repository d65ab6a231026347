/*
 * Describes the five contact filters, giving each a resource-backed name and display flags that
 * default to false.
 */
package com.norletix.go_app.features.contacts.presentation.list.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * Only GROUP allows multiple selection and shows search, every entry shows a clear-all control,
 * and no entry turns on showDivider, so the divider is never shown.
 */
enum class ContactFilters(
    val filterName : UiText,
    val allowedMultipleSelection: Boolean = false,
    val showSearch: Boolean = false,
    val showDivider: Boolean = false,
    val showClearAll: Boolean = false,
) {
    SORT_OPTIONS(
        filterName = UiText.StringResource(R.string.filtering_sort_by),
        showClearAll = true
    ),
    USER_TYPE(
        filterName = UiText.StringResource(R.string.filtering_sort_user_type),
        showClearAll = true
    ),
    GROUP(
        filterName = UiText.StringResource(R.string.group_plain_text),
        allowedMultipleSelection = true,
        showSearch = true,
        showClearAll = true
    ),
    USER_STATUS(
        filterName = UiText.StringResource(R.string.filtering_sort_user_status),
        showClearAll = true
    ),
    CLASSIFICATION(
        filterName = UiText.StringResource(R.string.classification_plain_text),
        showClearAll = true
    )
}
