/*
 * Draws two Material tabs, Service Tasks and Service Reminders, and highlights the one that
 * matches state.selectedTab. Selection never changes locally: each tab sends SelectTab with its
 * own Tab value through onEvent. The highlight moves only after the handler updates the state and
 * this recomposes.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.layout.height
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskEvent
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskScreenState

class SelectServiceTaskTabs(
    private val state: SelectServiceTaskScreenState,
    private val onEvent: (SelectServiceTaskEvent) -> Unit
) {
    @Composable
    fun Content() {
        // Both tabs share the same green selected and gray unselected colors and a fixed 48dp
        // height. They differ only in their label and in the Tab value they compare against and
        // send.
        Tab(
            selected = state.selectedTab == SelectServiceTaskScreenState.Tab.ServiceTasks,
            onClick = { onEvent(SelectServiceTaskEvent.SelectTab(SelectServiceTaskScreenState.Tab.ServiceTasks)) },
            modifier = Modifier.height(48.dp),
            selectedContentColor = NorletixTheme.color.green.core,
            unselectedContentColor = NorletixTheme.color.gray.gray900
        ) {
            Text(text = "Service Tasks", style = NorletixTheme.typography.callout1)
        }
        Tab(
            selected = state.selectedTab == SelectServiceTaskScreenState.Tab.ServiceReminders,
            onClick = { onEvent(SelectServiceTaskEvent.SelectTab(SelectServiceTaskScreenState.Tab.ServiceReminders)) },
            modifier = Modifier.height(48.dp),
            selectedContentColor = NorletixTheme.color.green.core,
            unselectedContentColor = NorletixTheme.color.gray.gray900
        ) {
            Text(text = "Service Reminders", style = NorletixTheme.typography.callout1)
        }
    }
}
