/*
 * Shows the search-icon message screen with a fixed title and a description that is passed through
 * applyPreferences with the list state's preferences.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.MessageScreen

@Composable
fun EmptySearchMessage(state: WorkOrdersListState) {
    MessageScreen(
        R.drawable.ic_search,
        stringResource(R.string.fragment_work_order_search_message),
        stringResource(R.string.fragment_work_order_search_message_desc).applyPreferences(state.preferences)
    )
}
