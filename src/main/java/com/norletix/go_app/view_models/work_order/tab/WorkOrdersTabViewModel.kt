/*
 * Holds the work-order filter and the latest counts for a tab screen and turns them into title
 * strings. The filter starts from saved state or the session, and later changes come in through
 * updateFilter and updateWorkOrderCounts. The title methods read whatever was stored last.
 */
package com.norletix.go_app.view_models.work_order.tab

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norletix.go_app.R
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Filter
import com.norletix.go.common.session.services.SessionService
import javax.inject.Inject

class WorkOrdersTabViewModel @Inject constructor(
    sessionService: SessionService,
    savedStateHandle: SavedStateHandle,
) :
    ViewModel() {

    /**
     * A filter in saved state wins; the session's filter is used only when the "filter" key is
     * absent.
     */
    private var filter: Filter = savedStateHandle.get<Filter>("filter") ?: sessionService.workOrderFilter
    /**
     * Stays null until counts are pushed in, and the titles then show a count of 0.
     */
    private var workOrderCounts: Counts? = null

    fun updateFilter(filter: Filter) {
        this.filter = filter
    }

    fun updateWorkOrderCounts(workOrderCounts: Counts?) {
        this.workOrderCounts = workOrderCounts
    }

    @StringRes
    fun actionBarTitle(): Int {
        // Filters without a branch here get the plain work-orders title, the same string as NONE.
        return when (filter) {
            Filter.NONE -> R.string.fragment_work_orders_tab_work_orders
            Filter.MINE -> R.string.fragment_work_orders_tab_my_work_orders
            Filter.ASSIGNED -> R.string.fragment_work_orders_tab_assigned_work_orders
            Filter.WATCHING -> R.string.fragment_work_orders_tab_my_watched_work_orders
            Filter.UNASSIGNED -> R.string.fragment_work_orders_tab_unassigned_work_orders
            Filter.ALL -> R.string.fragment_work_orders_tab_all_work_orders
            else -> R.string.fragment_work_orders_tab_work_orders
        }
    }

    /**
     * Returns null when context is null. For MINE with counts.mine = 3, the count format is filled
     * with 3; with no counts stored it gets 0. NONE, ALL and any other unlisted filter get the
     * plain incomplete title with no number.
     */
    fun incompleteTabTitle(context: Context?): String? {
        return when (filter) {
            Filter.NONE -> context?.getString(R.string.fragment_work_orders_tab_incomplete)
            Filter.MINE -> context?.getString(
                R.string.fragment_work_orders_tab_incomplete_count_format,
                workOrderCounts?.mine ?: 0
            )
            Filter.ASSIGNED -> context?.getString(
                R.string.fragment_work_orders_tab_incomplete_count_format,
                workOrderCounts?.assigned ?: 0
            )
            Filter.WATCHING -> context?.getString(
                R.string.fragment_work_orders_tab_incomplete_count_format,
                workOrderCounts?.watching ?: 0
            )
            Filter.UNASSIGNED -> context?.getString(
                R.string.fragment_work_orders_tab_incomplete_count_format,
                workOrderCounts?.unassigned ?: 0
            )
            else -> context?.getString(R.string.fragment_work_orders_tab_incomplete)
        }
    }

}
