/*
 * Renders the most-used service tasks block as one lazy list item: a header, then one row per
 * task, each followed by a divider. It draws anything only when the most-used network state is a
 * success and no search is running. The checkbox visibility and checked flag of each row come from
 * the shared screen state's multi-select setting and selection. A tap forwards
 * SelectServiceTaskEvent.SelectServiceTask to the supplied onEvent callback.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskEvent
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskScreenState
import com.norletix.go_app.views.compose.FLDivider

class MostUsedServiceTasksItem(
    private val state: SelectServiceTaskScreenState,
    private val onEvent: (SelectServiceTaskEvent) -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The state is read into a local val so that the is-check below can smart cast it to
        // NetworkState.Success and reach its data.
        val mostUsedServiceTasksNetworkState = state.mostUsedServiceTasks
        val isSearching = state.query.isNotEmpty()
        // Loading or failed states, and any non-empty query, render nothing at all, not even the
        // header.
        if (mostUsedServiceTasksNetworkState is NetworkState.Success && !isSearching) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // When a vehicle is set, the header string is formatted with the vehicle's name
                // (empty if null) and its description(). Otherwise a plain label is used. Both
                // headers share the same height, background, padding and style, so switching
                // between them does not shift the layout.
                if (state.vehicle != null) {
                    Text(
                        text = stringResource(
                            R.string.most_used_with_vehicle,
                            state.vehicle.name.orEmpty(),
                            state.vehicle.description()
                        ),
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth()
                            .background(NorletixTheme.color.gray.gray50)
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.callout2
                    )
                } else {
                    Text(
                        text = stringResource(R.string.most_used),
                        modifier = Modifier
                            .height(48.dp)
                            .fillMaxWidth()
                            .background(NorletixTheme.color.gray.gray50)
                            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.callout2,
                    )
                }

                // A null or empty data list leaves only the header visible. Every task, including
                // the last one, is followed by a divider.
                mostUsedServiceTasksNetworkState.data?.forEach { serviceTask ->
                    ServiceTaskRow(
                        task = serviceTask,
                        showCheckbox = state.allowMultiSelect,
                        checked = state.isSelected(serviceTask),
                        onClick = { onEvent(SelectServiceTaskEvent.SelectServiceTask(serviceTask)) }
                    )
                    FLDivider()
                }
            }
        }
    }
}
