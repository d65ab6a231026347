/*
 * Shows a clickable lazy-list row that offers to create a service task from the current search
 * query, with a divider beneath it. A tap sends a CreateServiceTask event carrying the query
 * through onEvent. Nothing here changes the state, so the event handler must do that.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskEvent
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskScreenState
import com.norletix.go_app.views.compose.FLDivider

class SelectServiceTaskCreateItem(
    private val state: SelectServiceTaskScreenState,
    private val onEvent: (SelectServiceTaskEvent) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // An empty query emits nothing, not even the divider, so the row appears only once the
        // user has typed something.
        if (state.query.isNotEmpty()) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The query fills the string resource's format argument. Because padding is
                // applied after clickable, the whole padded, full-width area responds to taps, and
                // the click reads state.query at the moment of the tap.
                Text(
                    text = stringResource(R.string.add_new_service_task, state.query),
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onEvent(SelectServiceTaskEvent.CreateServiceTask(state.query)) }
                        .padding(16.dp),
                    color = NorletixTheme.color.blue.blue700,
                    style = NorletixTheme.typography.callout1,
                )
                FLDivider()
            }
        }
    }
}
