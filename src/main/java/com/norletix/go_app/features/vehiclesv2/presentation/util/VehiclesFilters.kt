/*
 * Lists the vehicle filters in the order getVehicleFilters builds their chips, each with a
 * fallback chip title and selector-sheet settings.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

/**
 * No entry overrides showDivider or showClearAll, so every filter has no divider and shows
 * clear-all.
 */
enum class VehiclesFilters(
    val filterName: UiText,
    val allowedMultipleSelection: Boolean = false,
    val showSearch: Boolean = false,
    val showDivider: Boolean = false,
    val showClearAll: Boolean = true,
) {
    /**
     * Single choice, stored in VehiclesFilterSelection as one option rather than a map.
     */
    SORT_OPTIONS(
        filterName = UiText.StringResource(R.string.vehicles_filter_sort_options),
        allowedMultipleSelection = false,
    ),
    /**
     * The multi-select filters correspond to Map fields in VehiclesFilterSelection, whose chip
     * titles come from showTitle.
     */
    VEHICLE_TYPE(
        filterName = UiText.StringResource(R.string.vehicles_filter_vehicle_type),
        allowedMultipleSelection = true,
        showSearch = true,
    ),
    VEHICLE_GROUP(
        filterName = UiText.StringResource(R.string.vehicles_filter_vehicle_group),
        allowedMultipleSelection = true,
        showSearch = true,
    ),
    /**
     * The only searchable single-choice filter, matching the single vehicleStatus field.
     */
    VEHICLE_STATUS(
        filterName = UiText.StringResource(R.string.vehicles_filter_vehicle_status),
        allowedMultipleSelection = false,
        showSearch = true,
    ),
    LABELS(
        filterName = UiText.StringResource(R.string.vehicles_filter_labels),
        allowedMultipleSelection = true,
        showSearch = true,
    ),
    WATCHERS(
        filterName = UiText.StringResource(R.string.vehicles_filter_watchers),
        allowedMultipleSelection = true,
        showSearch = true,
    )
}
