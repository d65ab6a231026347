/*
 * Lets the user pick one or more service reminders for a vehicle and submit them to a service
 * entry or a work order. The public entry point collects the view model's state and passes it,
 * along with the view model's event handler, to a stateless content composable. The content draws
 * an app bar whose title and select-all toggle follow the selection, a filter bar, a paged list of
 * check-box rows, and an animated submit bar. Every user action goes back as a
 * SelectServiceReminderScreenEvent, and selection is only read from state, never stored here.
 * Paging load states and the separate isLoading flag drive the progress bars and error toasts.
 */
package com.norletix.go_app.features.service_reminders.selector

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatTo
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.features.service_reminders.components.ServiceRemindersFilterBar
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.service_reminder.selector.SelectServiceReminderScreenViewModel
import com.norletix.go_app.views.compose.FLAppBar
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.ZenleTec

/**
 * Gets the view model from Hilt by default and collects its state in a lifecycle-aware way, so
 * collection pauses while the lifecycle is below STARTED. Any state and handler pair can drive the
 * content, because the content only receives state and model::onEvent.
 */
@Composable
fun SelectServiceReminderScreen(
    model: SelectServiceReminderScreenViewModel = hiltViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()

    SelectServiceReminderScreenContent(state = state, onEvent = model::onEvent)
}

/**
 * Keeps no state of its own apart from the collected paging items. It renders from state alone and
 * turns every interaction into an event passed to onEvent.
 */
@Composable
private fun SelectServiceReminderScreenContent(
    state: SelectServiceReminderScreenState,
    onEvent: (SelectServiceReminderScreenEvent) -> Unit,
) {

    val context = LocalContext.current

    // The title switches on reminderIsSelected and then shows the count, so three selected
    // reminders give "3 Selected". The subtitle falls back to an empty string when no vehicle is
    // set.
    Scaffold(topBar = {
        val title = if (state.reminderIsSelected) {
            "${state.selectedRemindersCount} Selected"
        } else {
            "Select Service Reminder"
        }
        FLAppBar(
            title = title,
            subtitle = state.vehicle?.name ?: "",
            containerColor = NorletixTheme.color.gray.gray900,
            onNavigationClick = { onEvent(SelectServiceReminderScreenEvent.Close) },
            icon = Icons.Default.Close,
            contentColor = NorletixTheme.color.green.core,
            titleColor = NorletixTheme.color.paper,
            elevation = 0.dp,
            actions = {
                if (state.allSelected) {
                    // Only one of the two buttons is composed. While allSelected is true, the
                    // button offers de-select all; otherwise it offers select all. Its label
                    // therefore always names the action a tap will send.
                    TextButton(onClick = {
                        onEvent(SelectServiceReminderScreenEvent.DeSelectAll)
                    }) {
                        Text(
                            text = "De-Select All",
                            color = NorletixTheme.color.gray.gray300,
                            style = NorletixTheme.typography.body1,
                        )
                    }
                } else {
                    TextButton(onClick = {
                        onEvent(SelectServiceReminderScreenEvent.SelectAll)
                    }) {
                        Text(
                            text = "Select All",
                            color = NorletixTheme.color.gray.gray300,
                            style = NorletixTheme.typography.body1,
                        )
                    }
                }
            },
        )
    }, content = { padding ->
        Column(
            modifier = Modifier.padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Turns the reminders paging flow into LazyPagingItems. Its loadState drives the
            // indicators below, and its item count drives the list.
            val reminders = state.reminders.collectAsLazyPagingItems()

            // The bar shows state.filter. A tap is forwarded as SetFilter, and the view model
            // decides what reloads.
            ServiceRemindersFilterBar(
                currentFilter = state.filter,
                onFilterClicked = { onEvent(SelectServiceReminderScreenEvent.SetFilter(it)) },
            )

            // The refresh state covers a full load of the list. NotLoading still shows a bar when
            // state.isLoading is set, because that flag is tracked apart from paging.
            when (val refresh = reminders.loadState.refresh) {
                is LoadState.Loading -> {
                    FlProgressBar(
                        color = NorletixTheme.color.green.core,
                    )
                }

                is LoadState.NotLoading -> {
                    if (state.isLoading) {
                        FlProgressBar(
                            color = NorletixTheme.color.green.core,
                        )
                    }
                }

                is LoadState.Error -> {
                    // The toast is raised once for each new error state.
                    LaunchedEffect(refresh) {
                        Toast.makeText(
                            context,
                            "Failed to load service reminders",
                            Toast.LENGTH_SHORT,
                        )
                            .show()
                    }
                }
            }

            // The append state covers loading further pages at the end of the list while
            // scrolling. It is handled like the refresh state, with a bar while loading and a
            // toast on error.
            val appendState = reminders.loadState.append
            when (appendState) {
                is LoadState.Loading -> {
                    FlProgressBar(
                        color = NorletixTheme.color.green.core,
                    )
                }

                is LoadState.NotLoading -> {
                    if (state.isLoading) {
                        FlProgressBar(
                            color = NorletixTheme.color.green.core,
                        )
                    }
                }

                is LoadState.Error -> {
                    // Keyed on the append error itself, so recompositions that see the same error
                    // do not toast again. A new error instance does toast again.
                    LaunchedEffect(appendState) {
                        Toast.makeText(
                            context,
                            "Failed to load service reminders",
                            Toast.LENGTH_SHORT,
                        )
                            .show()
                    }
                }
            }

            // weight(1F) makes the list take only the height left in the Column, which keeps the
            // action pop-up below it on screen instead of pushed off.
            Material3LazyColumnCsWrapper(
                modifier = Modifier.weight(1F),
            ) {
                // Indexing reminders both returns an item and lets paging know which positions are
                // in view, which is what triggers appends. A null item (not loaded yet) draws
                // nothing, with neither a row nor a divider.
                items(reminders.itemCount) { index ->
                    val reminder = reminders[index]
                    reminder?.let { safeReminder ->
                        val isSelected =
                            state.selectedReminders.contains(safeReminder)
                        ServiceReminderRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 8.dp,
                                    bottom = 14.dp,
                                ),
                            reminder = safeReminder,
                            selected = isSelected,
                            onClick = {
                                onEvent(SelectServiceReminderScreenEvent.SelectReminder(safeReminder))
                            },
                        )
                        FLDivider()
                    }

                }
            }

            // Shown while at least one reminder is selected. It uses AnimatedVisibility's default
            // enter and exit animations.
            AnimatedVisibility(visible = state.reminderIsSelected) {
                ActionPopUp(state = state, onEvent = onEvent)
            }
        }
    }
    )
}

/**
 * Draws one reminder with a check box, task name, due-date line and status chips. The caller's
 * modifier, with its padding, goes on the inner Row, while the background and click sit on the
 * outer Box, so the padding area is tappable too.
 */
@Composable
private fun ServiceReminderRow(
    modifier: Modifier = Modifier,
    reminder: ServiceReminder,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Prefers nextDueAt and falls back to forecastedNextDueAt. The same timestamp is formatted
    // twice, as a month-day-year date and as a relative date. If both fields are null, or a step
    // in the ?. chain returns null, that text shows as empty.
    val dueDate = (reminder.nextDueAt ?: reminder.forecastedNextDueAt)?.parseTimeStamp()
        ?.formatToMonthDayYear()
    val relativeDueDate =
        (reminder.nextDueAt ?: reminder.forecastedNextDueAt)?.parseTimeStamp()?.formatToRelativeDate()
    val grayFont = NorletixTheme.color.gray.gray600

    Box(
        modifier = Modifier
            .background(NorletixTheme.color.paper)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp),
                painter = if (selected) {
                    painterResource(R.drawable.ic_check_square_fill)
                } else {
                    painterResource(R.drawable.ic_square)
                },
                contentDescription = "",
            )

            Spacer(modifier = Modifier.width(16.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = reminder.serviceTaskName ?: "",
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.callout1,
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = dueDate ?: "",
                        color = grayFont,
                        style = NorletixTheme.typography.body1,
                    )

                    Text(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        text = "•",
                        color = grayFont,
                        style = NorletixTheme.typography.body1,
                    )

                    Text(
                        text = relativeDueDate ?: "",
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body1,
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The status chip appears only when the status name is non-null. Statuses
                    // other than the three named ones get an empty label but still show the
                    // status_open icon.
                    reminder.serviceReminderStatusName?.let { status ->
                        val text: String = when (status) {
                            ServiceReminder.Status.DUE_SOON -> stringResource(R.string.fragment_service_reminder_list_due_soon)

                            ServiceReminder.Status.OVERDUE -> stringResource(R.string.fragment_service_reminder_list_overdue)

                            ServiceReminder.Status.SNOOZED -> {
                                // The Context is read inside this branch so that it can format the
                                // snoozed string with the date argument. The pattern MMM d, y
                                // gives an abbreviated month, the day and the year. If snoozeUntil
                                // is null or cannot be converted, the plain snoozed label is used.
                                val context = LocalContext.current
                                reminder.snoozeUntil?.toOffsetDateTimeOrNull()
                                    ?.formatTo("MMM d, y")?.let { snoozedUntil ->
                                        context.getString(
                                            R.string.service_reminder_status_snoozed_until_w_count,
                                            snoozedUntil
                                        )
                                    }
                                    ?: context.getString(R.string.fragment_service_reminder_list_snoozed)
                            }

                            else -> ""
                        }

                        // The icon is picked in its own when, using the same cases as the label.
                        // Any other status maps to status_open.
                        val icon: Int = when (status) {
                            ServiceReminder.Status.DUE_SOON -> R.drawable.status_duesoon
                            ServiceReminder.Status.OVERDUE -> R.drawable.status_overdue
                            ServiceReminder.Status.SNOOZED -> R.drawable.status_snoozed
                            else -> R.drawable.status_open
                        }

                        ZenleTec(
                            label = text,
                            textColor = NorletixTheme.color.gray.gray900,
                            backgroundColor = NorletixTheme.color.gray.gray50,
                            iconRes = icon,
                        )
                    }

                    // The forecasted chip depends only on forecastedNextDueAt being non-null. It
                    // can therefore appear even when nextDueAt is set and supplies the due date
                    // shown above.
                    if (reminder.forecastedNextDueAt != null) {
                        ZenleTec(
                            label = stringResource(R.string.fragment_service_reminder_list_forecasted),
                            textColor = NorletixTheme.color.gray.gray900,
                            backgroundColor = NorletixTheme.color.gray.gray50,
                            iconRes = R.drawable.ic_north_star,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A 56dp bar with an 8dp margin holds a single button that fills it and sends Submit. The label
 * comes from state.context. Because the when is an expression with no else, a new
 * ServiceReminderSelectContext value needs its own label here before the code compiles.
 */
@Composable
private fun ActionPopUp(
    state: SelectServiceReminderScreenState,
    onEvent: (SelectServiceReminderScreenEvent) -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .height(56.dp),
        shape = NorletixTheme.shape.medium,
        color = NorletixTheme.color.gray.gray900
    ) {
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            FLButton(
                modifier = Modifier.fillMaxSize(),
                onClick = {
                    onEvent(SelectServiceReminderScreenEvent.Submit)
                },
                textColor = NorletixTheme.color.green.core,
                text = when (state.context) {
                    ServiceReminderSelectContext.ServiceEntry -> {
                        "Add to Service Entry"
                    }

                    ServiceReminderSelectContext.WorkOrder -> {
                        "Add to Work Order"
                    }
                },
            )
        }
    }
}
