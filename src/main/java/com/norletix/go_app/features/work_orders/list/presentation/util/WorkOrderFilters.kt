/*
 * Lists the sections of the work orders filter sheet, each with a localized title and flags for
 * multiple selection, search, a divider and clear-all. No entry overrides showDivider or
 * showClearAll, so every section has showDivider false and showClearAll true.
 */
package com.norletix.go_app.features.work_orders.list.presentation.util

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

enum class WorkOrderFilters(
    val filterName: UiText,
    val allowedMultipleSelection: Boolean = false,
    val showSearch: Boolean = false,
    val showDivider: Boolean = false,
    val showClearAll: Boolean = true
) {
    /**
     * Sort and quick filters keep every default: single choice and no search.
     */
    SORT_OPTIONS(UiText.StringResource(R.string.filtering_sort_by)),
    QUICK_FILTERS(UiText.StringResource(R.string.filtering_quick_filters)),
    VEHICLE_NAME(UiText.StringResource(R.string.vehicle_plain_text), true, true),
    VEHICLE_GROUP(UiText.StringResource(R.string.group_plain_text), true, true),
    /**
     * Status is single-choice like sort and quick filters, yet still enables search.
     */
    WORK_ORDER_STATUS(UiText.StringResource(R.string.status_plain_text), false, true),
    SERVICE_TASK(UiText.StringResource(R.string.service_tasks_plain_text), true, true),
    ASSIGNED_TO(UiText.StringResource(R.string.assigned_to_plain_text), true, true),
    LABELS(UiText.StringResource(R.string.labels_plain_text), true, true),
    WATCHERS(UiText.StringResource(R.string.watchers_plain_text), true, true),
}
