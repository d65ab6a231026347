/*
 * Defines five contact filter categories and the display flags each one's selector sheet reads: a
 * localized name plus switches for multiple selection, search, divider and a clear-all action.
 */
package com.norletix.go_app.features.contacts.presentation.list_new.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

enum class ContactFilters(
    val filterName: UiText,
    val allowedMultipleSelection: Boolean = false,
    val showSearch: Boolean = false,
    val showDivider: Boolean = false,
    val showClearAll: Boolean = false
) {
    SORT_OPTIONS(
        filterName = UiText.StringResource(R.string.contact_filter_sort_options),
        showClearAll = true
    ),
    USER_TYPE(
        filterName = UiText.StringResource(R.string.contact_filter_user_type),
        showClearAll = true
    ),
    /**
     * GROUP is the only entry allowing multiple selection and search; every entry sets
     * showClearAll and none sets showDivider, so that flag stays false throughout.
     */
    GROUP(
        filterName = UiText.StringResource(R.string.contact_filter_group),
        allowedMultipleSelection = true,
        showSearch = true,
        showClearAll = true
    ),
    USER_STATUS(
        filterName = UiText.StringResource(R.string.contact_filter_user_status),
        showClearAll = true
    ),
    CLASSIFICATION(
        filterName = UiText.StringResource(R.string.contact_filter_classification),
        showClearAll = true
    );
}
