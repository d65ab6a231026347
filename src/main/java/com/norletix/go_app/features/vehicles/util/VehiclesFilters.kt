/*
 * Lists the vehicle filters in the order VehicleUtils turns them into chips, each with its display
 * name and flags for how its options are offered. SORT_OPTIONS and VEHICLE_STATUS are not flagged
 * for multiple selection, while the other four are.
 */
package com.norletix.go_app.features.vehicles.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

/**
 * No constant overrides showDivider or showClearAll, so every filter has them false and true; only
 * SORT_OPTIONS leaves showSearch false.
 */
enum class VehiclesFilters(
    val filterName: UiText,
    val allowedMultipleSelection: Boolean = false,
    val showSearch: Boolean = false,
    val showDivider: Boolean = false,
    val showClearAll: Boolean = true,
) {
    SORT_OPTIONS(
        filterName = UiText.StringResource(R.string.filtering_sort_by)
    ),
    VEHICLE_TYPE(
        allowedMultipleSelection = true,
        showSearch = true,
        filterName = UiText.StringResource(R.string.vehicles_filter_vehicle_type)
    ),
    VEHICLE_GROUP(
        allowedMultipleSelection = true,
        showSearch = true,
        filterName = UiText.StringResource(R.string.group_plain_text)
    ),
    VEHICLE_STATUS(
        showSearch = true,
        filterName = UiText.StringResource(R.string.status_plain_text)
    ),
    LABELS(
        allowedMultipleSelection = true,
        showSearch = true,
        filterName = UiText.StringResource(R.string.labels_plain_text)
    ),
    WATCHERS(
        allowedMultipleSelection = true,
        showSearch = true,
        filterName = UiText.StringResource(R.string.watchers_plain_text)
    ),
}
