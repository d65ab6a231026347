/*
 * Renders the body of the select-service-task screen under a search bar: a tab row, a progress bar
 * while anything relevant loads, and a lazy column whose rows depend on the selected tab. Invoke
 * collects both paging flows, draws the caller's search bar and the tabs, then passes the matching
 * paging items to tabLazyListContent or remindersLazyListContent. The screen state and the onEvent
 * callback are passed down to every item class, so user actions come back as
 * SelectServiceTaskEvent values.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskEvent
import com.norletix.go_app.view_models.service_tasks.SelectServiceTaskScreenState

internal class SearchBarContainerContent(
    private val state: SelectServiceTaskScreenState,
    private val onEvent: (SelectServiceTaskEvent) -> Unit,
) {
    @Composable
    fun BoxScope.Invoke(searchBar: @Composable () -> Unit) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Both flows are collected on every composition whichever tab is selected, so neither
            // collection is dropped when the tab changes.
            val serviceTasks = state.serviceTasks.collectAsLazyPagingItems()
            val reminders = state.serviceReminders.collectAsLazyPagingItems()
            searchBar()
            // The selected index is the position of state.selectedTab in the Tab enum's
            // declaration order, so the tabs must be emitted in that same order for the indicator
            // to match.
            TabRow(
                selectedTabIndex = SelectServiceTaskScreenState.Tab.entries.indexOf(state.selectedTab),
                backgroundColor = NorletixTheme.color.paper,
                contentColor = NorletixTheme.color.green.core,
            ) {
                SelectServiceTaskTabs(state = state, onEvent = onEvent).Content()
            }
            // At most one progress bar is shown. Screen-level loading comes first, then a refresh
            // or append load of the selected tab's list; on the reminders tab, a reminders append
            // alone shows the bar.
            if (state.isLoading || state.mostUsedServiceTasks is NetworkState.Loading) {
                FlProgressBar(color = NorletixTheme.color.green.core)
            } else  if (state.selectedTab == SelectServiceTaskScreenState.Tab.ServiceTasks &&
                (serviceTasks.loadState.refresh is LoadState.Loading || serviceTasks.loadState.append is LoadState.Loading)
            ) {
                FlProgressBar(color = NorletixTheme.color.green.core)
            } else if (state.selectedTab == SelectServiceTaskScreenState.Tab.ServiceReminders &&
                (reminders.loadState.refresh is LoadState.Loading || reminders.loadState.append is LoadState.Loading)
            ) {
                FlProgressBar(color = NorletixTheme.color.green.core)
            }


            when (state.selectedTab) {
                SelectServiceTaskScreenState.Tab.ServiceTasks ->{
                    // The task list is held back until screen loading, the most used tasks and the
                    // first page refresh have all finished. Append loads do not hide it, so the
                    // bar sits above the list while more pages arrive.
                    if (!state.isLoading && state.mostUsedServiceTasks !is NetworkState.Loading && serviceTasks.loadState.refresh !is LoadState.Loading) {
                        // The content lambda is remembered against its inputs, so the lazy column
                        // gets the same lambda until state, onEvent or the paging items change.
                        Material3LazyColumnCsWrapper(
                            content = remember(state, onEvent, serviceTasks) {
                                {
                                    tabLazyListContent(
                                        lazyColumn = this,
                                        items = serviceTasks,
                                        state = state,
                                        onEvent = onEvent,
                                    )
                                }
                            },
                        )
                    }
                }
                SelectServiceTaskScreenState.Tab.ServiceReminders -> {
                    Material3LazyColumnCsWrapper(
                        content = remember(reminders, onEvent) {
                            {
                                remindersLazyListContent(
                                    lazyColumn = this,
                                    items = reminders,
                                    onEvent = onEvent,
                                )
                            }
                        },
                    )
                }
            }

        }
    }

    /**
     * Builds the task tab as three fixed rows (most used tasks, a create entry and the all-tasks
     * header), then one row per index in the paging items. lazyColumn is the receiver passed in as
     * this, so both name the same scope.
     */
    private fun LazyListScope.tabLazyListContent(
        lazyColumn: LazyListScope,
        items: LazyPagingItems<ServiceTask>,
        state: SelectServiceTaskScreenState,
        onEvent: (SelectServiceTaskEvent) -> Unit,
    ) {
        lazyColumn.item {
            with(MostUsedServiceTasksItem(state = state, onEvent = onEvent)) { invoke() }
        }
        lazyColumn.item {
            with(SelectServiceTaskCreateItem(state = state, onEvent = onEvent)) { Content() }
        }
        lazyColumn.item {
            with(AllServiceTasksHeaderItem(state)) { invoke() }
        }
        // itemCount counts only the items loaded so far and grows as pages are appended. Each row
        // gets its index, not the item itself.
        lazyColumn.items(items.itemCount) {
            with(ServiceTaskItems(serviceTasks = items, state = state, onEvent = onEvent)) { invoke(it) }
        }
    }
    /**
     * The reminders tab has no fixed rows. Each row is built from its index in the reminders
     * paging items.
     */
    private fun LazyListScope.remindersLazyListContent(
        lazyColumn: LazyListScope,
        items: LazyPagingItems<ServiceReminder>,
        onEvent: (SelectServiceTaskEvent) -> Unit,
    ) {
        lazyColumn.items(items.itemCount) {
            with(ServiceReminderItems(serviceReminders = items, onEvent = onEvent)) { invoke(it) }

        }
    }
}
