/*
 * Builds the display state of the work-order filter bar from a WorkOrderFilterSelection. For each
 * WorkOrderFilters value it works out a chip title, an active flag, focus, a leading icon, a
 * status color, a remote icon URL and a start padding, then packs them into a FilterBarChipOptions
 * keyed by the filter's name. Each private helper switches over the filter and reads the matching
 * field of the selection. isFilterActive is shared by the chip builder and isFilterApplied, so the
 * two agree on what counts as active. Sort-by and quick-filter sheet options are built from their
 * enums, and updateSelectorSheetMap returns a copy of a selection map with one option added or
 * removed.
 */
package com.norletix.go_app.features.work_orders.list.presentation.util

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.common.ui.views.UiText.DynamicStringWithRes
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.ASSIGNED_TO
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.LABELS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.QUICK_FILTERS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.SERVICE_TASK
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.SORT_OPTIONS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.VEHICLE_GROUP
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.VEHICLE_NAME
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.WATCHERS
import com.norletix.go_app.features.work_orders.list.presentation.util.WorkOrderFilters.WORK_ORDER_STATUS
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

object WorkOrderUtils {

    /**
     * Returns at most one chip per filter, in enum declaration order. mutableMapOf keeps insertion
     * order, and toMap preserves it.
     */
    fun getWorkOrdersFilter(
        isVehicleSelected: Boolean,
        filterSelection: WorkOrderFilterSelection,
        focusedFilter: WorkOrderFilters? = null,
        preferences: List<Preference<String>> = emptyList(),
    ): Map<String, FilterBarChipOptions> {
        val result = mutableMapOf<String, FilterBarChipOptions>()
        WorkOrderFilters.values().forEach { filter ->
            if (!(isVehicleSelected && (filter == VEHICLE_NAME || filter == VEHICLE_GROUP))) {
                val isFilterActive =
                    isFilterActive(filter = filter, filterSelection = filterSelection)
                val title =
                    getFilterChipTitle(filter = filter, filterSelection = filterSelection)
                // Only the chip equal to focusedFilter is focused. With the default null, no chip
                // is focused.
                val isFocused = focusedFilter == filter
                val leadingIcon = getLeadingIcon(filter, filterSelection)
                val startPadding = getStartPadding(filter = filter)
                val leadingIconColor = getLeadingStatusIconColor(filter, filterSelection)
                val leadingIconUrl = getLeadingIconUrl(filter, filterSelection)
                result[filter.name] = FilterBarChipOptions(
                    tag = filter.name,
                    text = title,
                    preferences = preferences,
                    leadingStatusIconColor = leadingIconColor,
                    leadingIconResId = leadingIcon,
                    leadingIconUrl = leadingIconUrl,
                    focused = isFocused,
                    active = isFilterActive,
                    startPadding = startPadding,
                )
            }
        }
        // Hands back a read-only copy, so callers cannot change the builder's map.
        return result.toMap()
    }

    /**
     * Only the status chip gets a start padding (8.dp). Every other chip gets null. The when names
     * every constant without an else, so adding a filter constant will not compile until it is
     * placed here, and the same holds for the other exhaustive helpers.
     */
    private fun getStartPadding(filter: WorkOrderFilters): Dp? {
        return when (filter) {
            WORK_ORDER_STATUS -> 8.dp
            VEHICLE_NAME, VEHICLE_GROUP, SERVICE_TASK, ASSIGNED_TO, LABELS, WATCHERS, SORT_OPTIONS, QUICK_FILTERS -> null
        }
    }

    private fun getLeadingIcon(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection,
    ): Int? {
        return when (filter) {
            // The key is turned back into the enum with valueOf, which throws
            // IllegalArgumentException for a key that is not a SortByOptions constant name. Keys
            // made by sortByOptions use option.name, so they round-trip.
            SORT_OPTIONS -> filterSelection.sortByOptions.key.let {
                SortByOptions.valueOf(it)
            }.iconRes

            VEHICLE_NAME, VEHICLE_GROUP, WORK_ORDER_STATUS, SERVICE_TASK, ASSIGNED_TO, LABELS, WATCHERS, QUICK_FILTERS -> null
        }
    }

    private fun getLeadingStatusIconColor(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection,
    ): Int? {
        return when (filter) {
            // An empty status key means no status is chosen, so no color dot is shown.
            WORK_ORDER_STATUS -> if (filterSelection.workOrderStatus.key.isNotEmpty()) {
                filterSelection.workOrderStatus.iconColor
            } else null

            VEHICLE_NAME, VEHICLE_GROUP, SERVICE_TASK, ASSIGNED_TO, LABELS, WATCHERS, QUICK_FILTERS, SORT_OPTIONS -> null
        }
    }

    private fun getLeadingIconUrl(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection,
    ): String? {
        return when (filter) {
            // A remote icon is used only when exactly one item is selected, and then the first
            // entry is that sole entry. With two selected vehicles, for example, the chip gets a
            // null URL.
            VEHICLE_NAME -> filterSelection.vehicleNameFilter.takeIf {
                it.isNotEmpty() && it.size == 1
            }?.entries?.first()?.value?.iconRemoteUrl

            ASSIGNED_TO -> filterSelection.assignedToFilter.takeIf {
                it.isNotEmpty() && it.size == 1
            }?.entries?.first()?.value?.iconRemoteUrl

            WATCHERS -> filterSelection.watcherFilter.takeIf {
                it.isNotEmpty() && it.size == 1
            }?.entries?.first()?.value?.iconRemoteUrl

            else -> null
        }
    }

    /**
     * Toggles one option in a selection map. A selected option is stored under its key, replacing
     * any earlier option with that key. A deselected option is removed, which does nothing if the
     * key is absent. The map passed in is copied first and never modified.
     */
    fun updateSelectorSheetMap(
        selectedSheetOption: SelectorSheetOption,
        map: Map<String, SelectorSheetOption>,
    ): Map<String, SelectorSheetOption> {
        val mutableMap = map.toMutableMap()
        if (selectedSheetOption.selected) {
            mutableMap[selectedSheetOption.key] = selectedSheetOption
        } else {
            mutableMap.remove(selectedSheetOption.key)
        }
        return mutableMap.toMap()
    }

    /**
     * Every option starts unselected, and the caller marks the chosen one. Keys are the enum
     * names, which getLeadingIcon depends on when it calls valueOf.
     */
    fun sortByOptions(preferences: List<Preference<String>>): Map<String, SelectorSheetOption> {
        val sortByOptionsMap = mutableMapOf<String, SelectorSheetOption>()
        SortByOptions.values().forEach { option ->
            sortByOptionsMap[option.name] = SelectorSheetOption(
                key = option.name,
                title = option.title,
                selected = false,
                preferences = preferences,
                iconResId = option.iconRes,
            )
        }
        return sortByOptionsMap
    }

    /**
     * Built like the sort options but without preferences or icons. Each key is the
     * QuickFilterOptions constant name.
     */
    fun quickFilterOptions(): Map<String, SelectorSheetOption> {
        val quickFilterOptionsMap = mutableMapOf<String, SelectorSheetOption>()
        QuickFilterOptions.values().forEach { filter ->
            quickFilterOptionsMap[filter.name] = SelectorSheetOption(
                key = filter.name,
                title = filter.title,
                selected = false,
            )
        }
        return quickFilterOptionsMap
    }

    /**
     * True as soon as any filter is active, including a non-default sort order, because it uses
     * the same test as the chip's active flag.
     */
    fun isFilterApplied(filterSelection: WorkOrderFilterSelection): Boolean {
        return WorkOrderFilters.values().any { filter ->
            isFilterActive(filter = filter, filterSelection = filterSelection)
        }
    }

    private fun getFilterChipTitle(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection,
    ): UiText {
        return when (filter) {
            VEHICLE_NAME -> showTitle(
                options = filterSelection.vehicleNameFilter,
                filter = filter,
                pluralsResId = R.string.vehicles_title,
            )

            VEHICLE_GROUP -> showTitle(
                options = filterSelection.vehicleGroupFilter,
                filter = filter,
                pluralsResId = R.string.groups_plain_text,
            )

            // An empty key stands for "no status chosen", and the chip then shows its own filter
            // name.
            WORK_ORDER_STATUS -> {
                if (filterSelection.workOrderStatus.key.isNotEmpty()) {
                    filterSelection.workOrderStatus.title
                } else {
                    filter.filterName
                }
            }

            SORT_OPTIONS -> {
                // The default sort order keeps the chip's plain name
                if (filterSelection.sortByOptions.key != "NUMBER_DESC") {
                    filterSelection.sortByOptions.title
                } else {
                    filter.filterName
                }
            }

            SERVICE_TASK -> showTitle(
                options = filterSelection.serviceTaskFilter,
                filter = filter,
                pluralsResId = R.string.service_tasks_plain_text,
            )

            ASSIGNED_TO -> showTitle(
                options = filterSelection.assignedToFilter,
                filter = filter,
                pluralsResId = R.string.assignees_plain_text,
            )

            LABELS -> showTitle(
                options = filterSelection.labelsFilter,
                filter = filter,
                pluralsResId = R.string.labels_plain_text,
            )

            WATCHERS -> showTitle(
                options = filterSelection.watcherFilter,
                filter = filter,
                pluralsResId = R.string.watchers_plain_text,
            )

            QUICK_FILTERS -> {
                // Uses the same empty-key convention as the status chip.
                if (filterSelection.quickFilters.key.isNotEmpty()) {
                    filterSelection.quickFilters.title
                } else {
                    filter.filterName
                }
            }
        }
    }

    /**
     * Picks the chip text from the selection count. With one option it shows that option's title.
     * With three options it shows DynamicStringWithRes with value "3" and the plural resource.
     * With none it shows the filter's own name.
     */
    private fun showTitle(
        options: Map<String, SelectorSheetOption>,
        filter: WorkOrderFilters,
        pluralsResId: Int,
    ): UiText {
        return if (options.size == 1) {
            options.values.first().title
        } else if (options.size > 1) {
            DynamicStringWithRes(
                value = options.size.toString(),
                resId = pluralsResId,
                args = arrayOf(),
            )
        } else {
            filter.filterName
        }
    }

    /**
     * Decides the highlighted state per filter. Multi-select filters are active when their map is
     * non-empty, and single-choice filters are active when a key is set.
     */
    private fun isFilterActive(
        filter: WorkOrderFilters,
        filterSelection: WorkOrderFilterSelection,
    ): Boolean {
        return when (filter) {
            VEHICLE_NAME -> filterSelection.vehicleNameFilter.isNotEmpty()
            VEHICLE_GROUP -> filterSelection.vehicleGroupFilter.isNotEmpty()
            WORK_ORDER_STATUS -> filterSelection.workOrderStatus.key.isNotEmpty()
            // The sort chip counts as active whenever the key differs from "NUMBER_DESC". The
            // title logic in getFilterChipTitle compares against the same literal, so the two must
            // change together.
            SORT_OPTIONS -> filterSelection.sortByOptions.key != "NUMBER_DESC"
            SERVICE_TASK -> filterSelection.serviceTaskFilter.isNotEmpty()
            ASSIGNED_TO -> filterSelection.assignedToFilter.isNotEmpty()
            LABELS -> filterSelection.labelsFilter.isNotEmpty()
            WATCHERS -> filterSelection.watcherFilter.isNotEmpty()
            QUICK_FILTERS -> filterSelection.quickFilters.key.isNotEmpty()
        }
    }
}
