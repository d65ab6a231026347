/*
 * Composable content for an empty vehicle list that picks the MessageScreen icon, title and
 * sub-message from the search flag, search query and filter selection of the given state.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.features.vehiclesv2.presentation.util.VehicleUtils
import com.norletix.go_app.views.compose.MessageScreen

private class EmptyMessageLambda(
    private val state: VehicleListState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Icon and texts depend on whether a filter (without search) or a search is active
        val showFilterIcon = !state.isSearchActive && VehicleUtils.isFilterApplied(state.filterSelection)
        // With a search active and query "van", the icon is ic_search and the title is
        // no_result_for filled with "van". With a search active but an empty query, the title
        // falls back to vehicles_no_items. The filter sub-message appears only when showFilterIcon
        // holds.
        MessageScreen(
            imageRes = if (showFilterIcon) R.drawable.ic_filter else if (state.isSearchActive) R.drawable.ic_search else R.drawable.ic_vehicle,
            title = if (showFilterIcon) stringResource(R.string.vehicles_no_items_filtered)
            else if (state.isSearchActive && state.searchQuery.isNotEmpty()) stringResource(R.string.no_result_for, state.searchQuery)
            else stringResource(R.string.vehicles_no_items),
            subMessage = if (showFilterIcon) stringResource(R.string.issues_no_items_filtered_message)
            else stringResource(R.string.vehicles_no_results_for_sub_message),
        )
    }
}
