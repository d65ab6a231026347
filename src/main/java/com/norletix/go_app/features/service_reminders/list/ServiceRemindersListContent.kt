/*
 * Builds the padded body of the service reminders screen by collecting the reminders paging flow
 * into lazy items and stacking a filter bar, load indicators and a FAB-wrapped list in a column.
 * User actions leave only as ServiceRemindersListEvent values passed to onEvent. The column and a
 * bottom selection overlay share one Box, so the overlay draws on top of the list.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.service_reminders.components.ServiceRemindersFilterBar
import com.norletix.go_app.models.service_reminder.ServiceReminderFilter
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FabItem

// Scaffold body of the service reminders list: filter bar, paging state, FAB and the selection bar.
@Composable
fun ServiceRemindersListContent(
    state: ServiceRemindersListState,
    onEvent: (ServiceRemindersListEvent) -> Unit
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = Modifier.padding(innerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // Collected once and shared, so the load-state checks below and the list lambda read the
        // same paging stream.
        val serviceReminders = state.serviceRemindersFlow.collectAsLazyPagingItems()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(NorletixTheme.color.paper),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // remember(onEvent) keeps one filter callback across recompositions until a different
            // onEvent instance arrives.
            ServiceRemindersFilterBar(
                currentFilter = state.filter,
                onFilterClicked = remember(onEvent) {
                    { filter: ServiceReminderFilter ->
                        onEvent(ServiceRemindersListEvent.SetFilter(filter))
                    }
                },
                counts = state.counts
            )
            Spacer(modifier = Modifier.height(12.dp))
            // The four paging checks are independent: if refresh is NotLoading and append is
            // Error, only one error message appears, placed above the list rather than after its
            // last item.
            when (serviceReminders.loadState.refresh is LoadState.Loading) {
                true -> FlProgressBar(color = NorletixTheme.color.green.core)
                false -> {}
            }
            when (serviceReminders.loadState.refresh is LoadState.Error) {
                true -> FailedToLoadMessage()
                false -> {}
            }
            when (serviceReminders.loadState.append is LoadState.Loading) {
                true -> FlProgressBar(color = NorletixTheme.color.green.core)
                false -> {}
            }
            when (serviceReminders.loadState.append is LoadState.Error) {
                true -> FailedToLoadMessage()
                false -> {}
            }
            // isLoading comes from screen state, not paging, so this bar can show alongside a
            // paging bar.
            when (state.isLoading) {
                true -> FlProgressBar(color = NorletixTheme.color.green.core)
                false -> {}
            }
            // A single FAB is spread into the vararg; showFab decides its visibility and a click
            // sends CreateServiceReminder.
            FABuList(
                fabList = *arrayOf(
                    FabItem(
                        backgroundColor = norletixColor.green.green700,
                        icon = R.drawable.ic_add,
                        contentDescription = R.string.menu_add,
                        iconTint = norletixColor.white
                    )
                ),
                showFab = state.showFab,
                onFabClicked = { onEvent(ServiceRemindersListEvent.CreateServiceReminder) }
            ) {
                // The returned composable is invoked at once with whatever value FABuList hands
                // its content block.
                ServiceRemindersListContentLambda(serviceReminders, state, onEvent)(it)
            }
        }

        // Runs updateTabBar on first composition and again only when mode changes, not on other
        // state updates.
        LaunchedEffect(state.mode) { updateTabBar(state) }

        // The offset lambdas receive the overlay's own height, so it slides fully in from below
        // and back out while at least one reminder is selected.
        AnimatedVisibility(
            visible = state.selectedReminders.isNotEmpty(),
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = slideOutVertically(targetOffsetY = { it }),
        ) { ActionPopUp(state, onEvent) }
    }
}
