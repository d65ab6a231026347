/*
 * Renders a screen for choosing service tasks or service reminders from a view model's state.
 * SelectServiceTaskScreen collects that state and passes it, along with the model's onEvent, to a
 * stateless content function. The user actions handled here (closing, editing the query) go back
 * as SelectServiceTaskEvent values. The content lays out an app bar, whose actions slot holds
 * SelectServiceTaskDoneButton, and a permanent search bar whose body is drawn by
 * SearchBarContainerContent. ServiceTaskRow draws one tappable task entry with an optional
 * checkbox.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.wrappers.instrumentClickableEnabled
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskEvent
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskScreenState
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLSearchBarPermContainer

@Composable
fun SelectServiceTaskScreen(model: SelectServiceTaskViewModel = hiltViewModel()) {
    // Collecting with lifecycle awareness pauses collection while the screen is below the started
    // state. Reading through the delegate recomposes the screen whenever a new state is emitted.
    val state by model.state.collectAsStateWithLifecycle()

    SelectServiceTaskScreenContent(
        state = state,
        onEvent = model::onEvent
    )
}

/**
 * Takes plain state and a callback rather than the view model, so this layout can be driven by any
 * state value.
 */
@Composable
private fun SelectServiceTaskScreenContent(
    state: SelectServiceTaskScreenState,
    onEvent: (SelectServiceTaskEvent) -> Unit
) {
    // A null title shows as an empty string. The done button is built from the same state and
    // callback as the rest of the screen.
    Scaffold(
        topBar = {
            FLAppBar(
                title = state.title.orEmpty(),
                icon = Icons.Default.Close,
                onNavigationClick = { onEvent(SelectServiceTaskEvent.Close) },
                actions = { with(SelectServiceTaskDoneButton(state, onEvent)) { Content() } },
                contentColor = NorletixTheme.color.green.core,
                containerColor = NorletixTheme.color.paper,
                elevation = 0.dp
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
        ) {
            // The Box applies the Scaffold's padding and consumes those insets, so the search bar
            // does not pad for them again. The field displays state.query and sends each edit as
            // UpdateQuery, so typed text appears only after the state comes back with it.
            FLSearchBarPermContainer(
                modifier = Modifier
                    .background(color = NorletixTheme.color.white)
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                    .height(40.dp),
                value = state.query,
                placeholderText = if (state.selectedTab == SelectServiceTaskScreenState.Tab.ServiceTasks) {
                    stringResource(R.string.search_service_tasks)
                } else {
                    // Every tab other than ServiceTasks takes this branch and shows the reminders
                    // placeholder.
                    stringResource(R.string.search_service_reminders)
                },
                containerColor = NorletixTheme.color.white,
                shape = CircleShape,
                onValueChange = { query -> onEvent(SelectServiceTaskEvent.UpdateQuery(query)) },
                content = { searchBar -> with(SearchBarContainerContent(state, onEvent)) { Invoke(searchBar) } }
            )
        }
    }
}

/**
 * The whole row is the click target. The checkbox has no onCheckedChange, so it only reflects the
 * checked value and leaves taps to the row's onClick.
 */
@Composable
internal fun ServiceTaskRow(
    task: ServiceTask,
    showCheckbox: Boolean,
    checked: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .tag("service_task_item")
            .instrumentClickableEnabled(onClick = onClick)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The checkbox and its 16dp spacer are added together, so a row without a checkbox
            // starts its text at the left padding.
            if (showCheckbox) {
                Checkbox(
                    checked = checked,
                    onCheckedChange = null,
                    colors = CheckboxDefaults.colors(
                        checkedColor = NorletixTheme.color.green.core,
                        uncheckedColor = NorletixTheme.color.gray.gray900
                    )
                )
                Spacer(modifier = Modifier.width(16.dp))
            }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // The title falls back to an empty string when displayText() returns null.
                Text(
                    text = task.displayText().orEmpty(),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.callout1
                )
                // A description appears only when it is non-null and is cut to at most two lines.
                task.description?.let { descriptionText ->
                    Text(
                        text = descriptionText,
                        color = NorletixTheme.color.gray.gray600,
                        maxLines = 2,
                        style = NorletixTheme.typography.body2
                    )
                }
            }
        }
    }
}
