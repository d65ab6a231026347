/*
 * Lists the work-order filter chips, each with its display label and flags for multiple selection,
 * a search field, a divider and a clear-all action. WorkOrderUtils walks the entries in
 * declaration order to build the chip map and uses each entry's name as both the map key and the
 * chip tag. Reordering entries therefore reorders the chips, and renaming one changes its key.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.util

import com.norletix.go_app.R
import com.norletix.go.common.ui.views.UiText

/**
 * By default a filter is single-select, has no search field or divider, and shows clear-all. Each
 * entry overrides only the flags that differ.
 */
enum class WorkOrderFilters(
    val filterName: UiText,
    val allowedMultipleSelection: Boolean = false,
    val showSearch: Boolean = false,
    val showDivider: Boolean = false,
    val showClearAll: Boolean = true
) {
    SORT_OPTIONS(
        filterName = UiText.StringResource(R.string.work_order_filter_sort_options),
    ),
    QUICK_FILTERS(
        filterName = UiText.StringResource(R.string.work_order_filter_sort_quick_filters),
    ),
    VEHICLE_NAME(
        filterName = UiText.StringResource(R.string.work_order_filter_vehicle_name),
        allowedMultipleSelection = true,
        showSearch = true,
    ),
    VEHICLE_GROUP(
        filterName = UiText.StringResource(R.string.work_order_filter_vehicle_group),
        allowedMultipleSelection = true,
        showSearch = true
    ),
    /**
     * Status is searchable but stays single-select, because WorkOrderUtils reads one
     * workOrderStatus option rather than a map.
     */
    WORK_ORDER_STATUS(
        filterName = UiText.StringResource(R.string.work_order_filter_work_order_status),
        showSearch = true,
    ),
    SERVICE_TASK(
        filterName = UiText.StringResource(R.string.work_order_filter_service_task),
        allowedMultipleSelection = true,
        showSearch = true
    ),
    ASSIGNED_TO(
        filterName = UiText.StringResource(R.string.work_order_filter_assigned_to),
        allowedMultipleSelection = true,
        showSearch = true
    ),
    LABELS(
        filterName = UiText.StringResource(R.string.work_order_filter_labels),
        allowedMultipleSelection = true,
        showSearch = true
    ),
    WATCHERS(
        filterName = UiText.StringResource(R.string.work_order_filter_watchers),
        allowedMultipleSelection = true,
        showSearch = true
    );
}
