/*
 * Picks one of three icon, title and subtitle sets from the list state and passes them to
 * MessageScreen.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.features.vehicles.util.VehicleUtils
import com.norletix.go_app.views.compose.MessageScreen

/**
 * What the vehicle list shows when it has no rows: the filter, search or empty-fleet message.
 * Same content as EmptyMessageContent, as a plain composable function.
 */
@Composable
internal fun VehicleListEmptyMessage(state: VehicleListState) {
    val isFilterApplied = VehicleUtils.isFilterApplied(state.filterSelection)
    val drawableRes: Int
    val title: String
    val subTitle: String
    // Order matters: an active search wins over filters, so the filter message shows only when
    // filters are set and no search is running.
    if (!state.isSearchActive && isFilterApplied) {
        drawableRes = R.drawable.ic_filter
        title = stringResource(R.string.vehicles_no_items_filtered).applyPreferences(state.preferences)
        // Unlike the titles, this subtitle is not passed through applyPreferences.
        subTitle = stringResource(R.string.issues_no_items_filtered_message)
    } else if (state.isSearchActive) {
        drawableRes = R.drawable.ic_search
        // A blank query falls back to the general no-vehicles title; otherwise the typed query is
        // passed as the format argument of no_result_for_plain_text.
        title = if (state.searchQuery.isNotEmpty()) {
            stringResource(R.string.no_result_for_plain_text, state.searchQuery)
        } else {
            stringResource(R.string.vehicles_no_items).applyPreferences(state.preferences)
        }
        subTitle = stringResource(R.string.vehicles_no_results_for_sub_message).applyPreferences(state.preferences)
    } else {
        drawableRes = R.drawable.ic_vehicle
        title = stringResource(R.string.vehicles_no_items).applyPreferences(state.preferences)
        subTitle = stringResource(R.string.vehicles_no_results_for_sub_message).applyPreferences(state.preferences)
    }
    MessageScreen(
        drawableRes,
        title,
        subTitle,
    )
}
