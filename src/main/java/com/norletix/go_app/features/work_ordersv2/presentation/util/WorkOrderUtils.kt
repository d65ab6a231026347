/*
 * Builds the work-order filter-bar chips from a WorkOrderFilterSelection, and supplies the option
 * maps and the toggle logic for the selector sheets. getWorkOrdersFilter goes through each filter
 * and asks small per-filter when-expressions for its title, icons, active state and padding, all
 * reading the same selection. A sort counts as chosen only when its key differs from NUMBER_DESC.
 * Other single-choice filters count when their key is non-empty, and multi-choice filters when
 * their map has entries. updateSelectorSheetMap returns a new map, so callers must keep its
 * result.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.work_ordersv2.presentation.util.SortByOptions.NUMBER_DESC
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object WorkOrderUtils {

    /**
     * Chips follow enum declaration order, because mutableMapOf keeps insertion order. When
     * isVehicleSelected is true, the two vehicle filters are dropped, leaving seven chips instead
     * of nine. Only the chip equal to focusedFilter is focused, and a null focusedFilter focuses
     * none.
     */
    fun getWorkOrdersFilter(
        isVehicleSelected: Boolean,
        filterSelection: WorkOrderFilterSelection,
        focusedFilter: WorkOrderFilters? = null
    ): Map<String, FilterBarChipOptions> {
        val filterChipsMap = mutableMapOf<String, FilterBarChipOptions>()
        WorkOrderFilters.values().filterNot {
            isVehicleSelected && (it == WorkOrderFilters.VEHICLE_NAME ||
                    it == WorkOrderFilters.VEHICLE_GROUP)
        }.forEach { filter ->
            filterChipsMap[filter.name] = FilterBarChipOptions(
                tag = filter.name,
                text = getFilterChipTitle(filter, filterSelection),
                leadingStatusIconColor = getLeadingStatusIconColor(filter, filterSelection),
                leadingIconResId = getLeadingIcon(filter, filterSelection),
                leadingIconUrl = getLeadingIconUrl(filter, filterSelection),
                active = isFilterActive(filter, filterSelection),
                focused = (focusedFilter == filter),
                startPadding = getStartPadding(filter)
            )
        }
        return filterChipsMap.toMap()
    }

    /**
     * A filter with nothing chosen falls back to its enum filterName, and a chosen value replaces
     * it.
     */
    private fun getFilterChipTitle(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection
    ) =
        when (filter) {
            WorkOrderFilters.VEHICLE_NAME ->
                showTitle(
                    filterSelection.vehicleNameFilter,
                    filter,
                    R.string.work_order_filter_vehicles_name
                )

            WorkOrderFilters.VEHICLE_GROUP ->
                showTitle(
                    filterSelection.vehicleGroupFilter,
                    filter,
                    R.string.work_order_filter_vehicle_groups
                )

            WorkOrderFilters.WORK_ORDER_STATUS ->
                filterSelection.workOrderStatus.run {
                    if (key.isNotEmpty()) title else filter.filterName
                }

            WorkOrderFilters.SERVICE_TASK ->
                showTitle(filterSelection.serviceTaskFilter, filter, R.string.work_order_filter_service_task)

            WorkOrderFilters.ASSIGNED_TO ->
                showTitle(filterSelection.assignedToFilter, filter, R.string.work_order_filter_assignees)

            WorkOrderFilters.LABELS ->
                showTitle(filterSelection.labelsFilter, filter, R.string.work_order_filter_labels)

            WorkOrderFilters.WATCHERS ->
                showTitle(filterSelection.watcherFilter, filter, R.string.work_order_filter_watchers)

            // NUMBER_DESC is treated as the default sort, so it shows the plain label, while any
            // other sort shows its own title.
            WorkOrderFilters.SORT_OPTIONS ->
                filterSelection.sortByOptions.run {
                    if (key != NUMBER_DESC.name)
                        title
                    else
                        filter.filterName
                }

            WorkOrderFilters.QUICK_FILTERS ->
                filterSelection.quickFilters.run {
                    if (key.isNotEmpty()) title else filter.filterName
                }
        }

    /**
     * One selection shows that option's title. Three selections, for example, pass the count "3"
     * and resId as a dynamic string resource with no format arguments. No selection shows the
     * filter's own label.
     */
    private fun showTitle(
        selections: Map<String, SelectorSheetOption>,
        filter: WorkOrderFilters,
        resId: Int
    ): UiText {
        return when {
            selections.size == 1 -> selections.entries.first().value.title

            selections.size > 1 -> UiText.DynamicStringWithRes(
                selections.size.toString(),
                resId,
                arrayOf()
            )

            else -> filter.filterName
        }
    }

    /**
     * Uses the same emptiness and NUMBER_DESC rules as getFilterChipTitle, so a chip shows
     * selection text exactly when it is active.
     */
    private fun isFilterActive(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection
    ) =
        when (filter) {
            WorkOrderFilters.VEHICLE_NAME ->
                filterSelection.vehicleNameFilter.isNotEmpty()

            WorkOrderFilters.VEHICLE_GROUP ->
                filterSelection.vehicleGroupFilter.isNotEmpty()

            WorkOrderFilters.WORK_ORDER_STATUS ->
                filterSelection.workOrderStatus.key.isNotEmpty()

            WorkOrderFilters.SERVICE_TASK ->
                filterSelection.serviceTaskFilter.isNotEmpty()

            WorkOrderFilters.ASSIGNED_TO ->
                filterSelection.assignedToFilter.isNotEmpty()

            WorkOrderFilters.LABELS ->
                filterSelection.labelsFilter.isNotEmpty()

            WorkOrderFilters.WATCHERS ->
                filterSelection.watcherFilter.isNotEmpty()

            WorkOrderFilters.SORT_OPTIONS ->
                filterSelection.sortByOptions.key != NUMBER_DESC.name

            WorkOrderFilters.QUICK_FILTERS ->
                filterSelection.quickFilters.key.isNotEmpty()
        }

    private fun getLeadingIcon(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection
    ) =
        when (filter) {
            // valueOf throws IllegalArgumentException for a key that is not a SortByOptions name.
            // The sort key must therefore always be one, as the keys built by sortByOptions are.
            WorkOrderFilters.SORT_OPTIONS ->
                SortByOptions.valueOf(filterSelection.sortByOptions.key).iconRes

            else -> null
        }

    private fun getLeadingStatusIconColor(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection
    ) =
        when (filter) {
            // The status colour appears only once a status is chosen.
            WorkOrderFilters.WORK_ORDER_STATUS ->
                filterSelection.workOrderStatus.run {
                    if (key.isNotEmpty()) iconColor else null
                }

            else -> null
        }

    private fun getLeadingIconUrl(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection
    ) =
        when (filter) {
            WorkOrderFilters.VEHICLE_NAME -> {
                // this filter icon should be shown only if 1 vehicle is selected
                with(filterSelection.vehicleNameFilter) {
                    // With exactly one entry, its iconRemoteUrl is used; this is the same entry
                    // whose title showTitle puts on the chip. Two or more entries give null, and
                    // the chip shows a count instead.
                    if (isEmpty() || size != 1) null else entries.first().value.iconRemoteUrl
                }
            }

            WorkOrderFilters.ASSIGNED_TO -> {
                // this filter icon should be shown only if 1 user is selected
                with(filterSelection.assignedToFilter) {
                    if (isEmpty() || size != 1) null else entries.first().value.iconRemoteUrl
                }
            }

            WorkOrderFilters.WATCHERS -> {
                // this filter icon should be shown only if 1 user is selected
                with(filterSelection.watcherFilter) {
                    if (isEmpty() || size != 1) null else entries.first().value.iconRemoteUrl
                }
            }

            else -> null
        }

    /**
     * Each option is keyed by its enum name, which the NUMBER_DESC comparisons and the valueOf
     * call rely on. The map keeps enum declaration order.
     */
    fun sortByOptions(): Map<String, SelectorSheetOption> {
        val options = mutableMapOf<String, SelectorSheetOption>()
        SortByOptions.values().forEach { enum ->
            options[enum.name] = SelectorSheetOption(
                key = enum.name,
                title = enum.title,
                iconResId = enum.iconRes
            )
        }
        return options
    }

    /**
     * Works like sortByOptions but without icons, again keyed by enum name.
     */
    fun quickFilterOptions(): Map<String, SelectorSheetOption> {
        val options = mutableMapOf<String, SelectorSheetOption>()
        QuickFilterOptions.values().forEach { enum ->
            options[enum.name] = SelectorSheetOption(
                key = enum.name,
                title = enum.title,
            )
        }
        return options
    }

    /**
     * Applies one sheet toggle to a copy of the map. A selected option is added or replaces the
     * entry with the same key, and a deselected one is removed; removing a key that is absent
     * changes nothing. For example, starting from {A}, selecting B gives {A, B}, and then
     * deselecting A gives {B}.
     */
    fun updateSelectorSheetMap(
        selectedSheetOption: SelectorSheetOption,
        map: Map<String, SelectorSheetOption>
    ): Map<String, SelectorSheetOption> {
        return with(map.toMutableMap()) {
            if (selectedSheetOption.selected) {
                this[selectedSheetOption.key] = selectedSheetOption
            } else {
                this.remove(selectedSheetOption.key)
            }
            this.toMap()
        }
    }

    /**
     * Checks every filter, including the vehicle ones that getWorkOrdersFilter hides, so a
     * leftover vehicle selection still counts as applied.
     */
    fun isFilterApplied(filterSelection: WorkOrderFilterSelection): Boolean {
        return WorkOrderFilters.values().any { isFilterActive(it, filterSelection) }
    }

    /**
     * Only the status chip, which also carries a leading status colour, gets 8.dp of start
     * padding; every other chip gets null.
     */
    private fun getStartPadding(filter: WorkOrderFilters): Dp? =
        when (filter) {
            WorkOrderFilters.WORK_ORDER_STATUS -> 8.dp
            else -> null
        }
}
