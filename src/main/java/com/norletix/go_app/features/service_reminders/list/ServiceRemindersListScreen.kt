/*
 * Renders the service reminders list screen in Compose. A root composable collects the view
 * model's state and one-off events, then passes state and an event callback to a stateless content
 * composable. The content wraps a Scaffold in a modal bottom sheet that is shown when any
 * reminders are selected for an action and hidden otherwise. The sheet body switches between
 * resolution and watch actions and snooze period choices, based on state.showSnoozeActions. Each
 * user action goes upward as a ServiceRemindersListEvent through onEvent, so the view model
 * decides every change to the screen state.
 */
package com.norletix.go_app.features.service_reminders.list

import kotlinx.coroutines.flow.emptyFlow
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.service_reminder.ServiceRemindersListViewModel2
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLSheetItem
import com.norletix.go_app.views.compose.SheetTitle
import org.threeten.bp.Period

@Composable
fun ServiceRemindersListScreen(model: ServiceRemindersListViewModel2 = hiltViewModel()) {
    // Collects state only while the lifecycle is at least STARTED, and recomposes on each new
    // value.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The Unit key starts this effect once per entry into composition. Events are collected for as
    // long as the screen stays composed, and collection is cancelled when it leaves.
    LaunchedEffect(Unit) {
        // Each one-off event from the view model goes to a collector built with the context
        // captured here.
        model.events.collect(ServiceRemindersListViewEventCollector(context))
    }

    // A bound reference, so every UI event reaches the same view model instance.
    ServiceRemindersListScreenContent(state = state, onEvent = model::onEvent)
}

@Composable
internal fun ServiceRemindersListScreenContent(
    state: ServiceRemindersListState,
    onEvent: (ServiceRemindersListEvent) -> Unit,
) {
    // skipHalfExpanded means the sheet moves straight between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { targetState ->
            if (targetState == ModalBottomSheetValue.Hidden) {
                // A confirmed move to Hidden tells the view model that the action menu is closing.
                // The lambda then returns true, so the change is always accepted.
                onEvent(ServiceRemindersListEvent.CloseActionMenu)
            }
            true
        },
    )
    // The action sheet stays open while any reminders are selected for an action.
    LaunchedEffect(state.remindersForAction.isNotEmpty()) {
        // The key is a Boolean, so this effect restarts only when the selection flips between
        // empty and non-empty. For example, selecting a second reminder keeps the key true and
        // does not call show() again.
        if (state.remindersForAction.isNotEmpty()) {
            // show() and hide() suspend while the sheet animates. If the key flips mid-animation,
            // the restarted effect cancels the running call.
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        sheetContent = {
            AnimatedVisibility(state.showSnoozeActions) {
                // The two conditions are complements, so exactly one of the two bodies is visible,
                // and the swap between them is animated.
                SheetSnoozeActionsContent(onEvent)
            }
            AnimatedVisibility(state.showSnoozeActions.not()) {
                SheetReminderActionsContent(state, onEvent)
            }
        },
    ) {
        // ServiceRemindersAppBar and ServiceRemindersListContent are called here with state and
        // onEvent, and each returns a composable lambda. The app bar's lambda is invoked inside
        // topBar. The list's lambda is passed directly as the Scaffold content.
        Scaffold(
            backgroundColor = NorletixTheme.color.white,
            topBar = { ServiceRemindersAppBar(state, onEvent)() },
            content = ServiceRemindersListContent(state, onEvent),
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewServiceRemindersListScreenContent() {
    GoTheme {
        // The preview builds a state from an empty flow and ignores events, so it only shows the
        // initial layout.
        ServiceRemindersListScreenContent(state = ServiceRemindersListState(emptyFlow()), onEvent = {})
    }
}

/**
 * Draws a dark rounded bar that floats above the navigation bar and hands its inner area to
 * ActionPopUpBoxContent.
 */
@Composable
internal fun ActionPopUp(
    state: ServiceRemindersListState,
    onEvent: (ServiceRemindersListEvent) -> Unit,
) {
    // Order matters: the 8dp padding comes before height, so the drawn surface is 56dp tall and
    // inset 8dp on each side. The bar takes 72dp plus the navigation bar inset. After the inner
    // 8dp padding, the content has 40dp of height.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(8.dp)
            .height(56.dp),
        color = NorletixTheme.color.gray.gray900,
        shape = RoundedCornerShape(12.dp),
    ) {
        BoxWithConstraints(Modifier.padding(8.dp)) {
            ActionPopUpBoxContent(state, onEvent)
        }
    }
}

@Composable
internal fun FailedToLoadMessage() {
    Box {
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(R.string.fragment_service_reminder_list_failed_to_load_service_reminders),
            style = NorletixTheme.typography.body1,
            color = NorletixTheme.color.gray.gray900,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A section header row on the clipboard background, with the title on the left and an optional
 * toggle icon on the right.
 */
@Composable
internal fun Header(
    title: String,
    showCheckbox: Boolean,
    checked: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.clipboard)
            .padding(start = 16.dp, end = 8.dp, top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SpaceBetween pushes the icon to the far end. When showCheckbox is false, only the title
        // is placed.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = title,
                style = NorletixTheme.typography.body2,
                color = NorletixTheme.color.gray.gray600,
            )
            if (showCheckbox) {
                // clickable comes before size, so the touch target is exactly the 24dp icon.
                Image(
                    modifier = Modifier
                        .clickable(onClick = onClick)
                        .size(24.dp),
                    painter = if (checked) {
                        painterResource(id = R.drawable.ic_check_square_fill)
                    } else {
                        painterResource(id = R.drawable.ic_square)
                    },
                    contentDescription = stringResource(R.string.cd_selector_toggle_icon),
                )
            }
        }
    }
}

/**
 * Builds the action list for the selected reminders. It has optional work order and service entry
 * groups, followed by the watch, unwatch and snooze items, which are always present.
 */
@Composable
internal fun SheetReminderActionsContent(
    state: ServiceRemindersListState,
    onEvent: (ServiceRemindersListEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An 8dp gap and a 20dp strip, with a 36 by 4dp rounded pill centered in it, form the drag
        // handle.
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier
            .height(20.dp)
            .fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(4.dp)
                    .width(36.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(NorletixTheme.color.gray.gray300),
            )
        }
        // The title and the divider further down share this condition, so they appear only when at
        // least one resolve group is shown.
        if (state.canResolveByWorkOrder || state.canResolveByServiceEntry) {
            SheetTitle(stringResource(R.string.fragment_service_reminder_list_resolve_with))
        }
        if (state.canResolveByWorkOrder) {
            // When the selection spans several vehicles, the items are dimmed with gray100 and
            // cannot be clicked. While loading, they cannot be clicked but keep their normal
            // colors. For example, with crossVehiclesSelected false and isLoading true, the items
            // look active but ignore taps.
            val enabled = state.crossVehiclesSelected.not() && state.isLoading.not()
            FLSheetItem(
                modifier = Modifier.clickable(
                    enabled = enabled,
                ) {
                    // A new event instance is sent on each tap, built with default arguments.
                    onEvent(ServiceRemindersListEvent.AddToExistingWorkOrder())
                },
                leading = {
                    val tint = if (state.crossVehiclesSelected) {
                        NorletixTheme.color.gray.gray100
                    } else {
                        NorletixTheme.color.gray.gray900
                    }

                    Icon(
                        painter = painterResource(R.drawable.ic_list_add),
                        contentDescription = stringResource(id = R.string.cd_add_to_list),
                        tint = tint,
                    )
                },
                text = {
                    val tint = if (state.crossVehiclesSelected) {
                        NorletixTheme.color.gray.gray100
                    } else {
                        NorletixTheme.color.gray.gray900
                    }
                    Text(
                        text = stringResource(R.string.fragment_service_reminder_list_existing_work_order),
                        color = tint,
                    )
                },
            )
            // Tints repeat the cross-vehicle check per slot. The leading icon uses gray600 here
            // and the text uses gray900.
            FLSheetItem(
                modifier = Modifier.clickable(
                    enabled = enabled,
                ) {
                    onEvent(ServiceRemindersListEvent.AddToNewWorkOrder())
                },
                leading = {
                    val tint = if (state.crossVehiclesSelected) {
                        NorletixTheme.color.gray.gray100
                    } else {
                        NorletixTheme.color.gray.gray600
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = stringResource(id = R.string.cd_add_to_list),
                        tint = tint,
                    )
                },
                text = {
                    val tint = if (state.crossVehiclesSelected) {
                        NorletixTheme.color.gray.gray100
                    } else {
                        NorletixTheme.color.gray.gray900
                    }
                    Text(
                        text = stringResource(R.string.fragment_service_reminder_list_new_work_order),
                        color = tint,
                    )
                },
            )
        }
        // This group follows the same enabled and tint rules as the work order group, sending
        // service entry events instead.
        if (state.canResolveByServiceEntry) {
            val enabled = state.crossVehiclesSelected.not() && state.isLoading.not()
            FLSheetItem(
                modifier = Modifier.clickable(
                    enabled = enabled,
                ) {
                    onEvent(ServiceRemindersListEvent.AddToExistingServiceEntry())
                },
                leading = {
                    val tint = if (state.crossVehiclesSelected) {
                        NorletixTheme.color.gray.gray100
                    } else {
                        NorletixTheme.color.gray.gray600
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_list_add),
                        contentDescription = stringResource(id = R.string.cd_add_to_list),
                        tint = tint,
                    )
                },
                text = {
                    val tint = if (state.crossVehiclesSelected) {
                        NorletixTheme.color.gray.gray100
                    } else {
                        NorletixTheme.color.gray.gray900
                    }
                    Text(
                        text = stringResource(R.string.fragment_service_reminder_list_existing_service_entry),
                        color = tint,
                    )
                },
            )
            FLSheetItem(
                modifier = Modifier.clickable(
                    enabled = enabled,
                ) {
                    onEvent(ServiceRemindersListEvent.AddToNewServiceEntry())
                },
                leading = {
                    val tint = if (state.crossVehiclesSelected) {
                        NorletixTheme.color.gray.gray100
                    } else {
                        NorletixTheme.color.gray.gray600
                    }
                    Icon(
                        painter = painterResource(R.drawable.ic_add),
                        contentDescription = stringResource(id = R.string.cd_add_to_list),
                        tint = tint,
                    )
                },
                text = {
                    val tint = if (state.crossVehiclesSelected) {
                        NorletixTheme.color.gray.gray100
                    } else {
                        NorletixTheme.color.gray.gray900
                    }
                    Text(
                        text = stringResource(R.string.fragment_service_reminder_list_new_service_entry),
                        color = tint,
                    )
                },
            )
        }
        if (state.canResolveByWorkOrder || state.canResolveByServiceEntry) {
            FLDivider()
        }
        // Stop and start watching are both always listed with the same star icon. They are
        // disabled only while loading and do not depend on the vehicle check.
        FLSheetItem(
            modifier = Modifier.clickable(
                enabled = state.isLoading.not(),
            ) { onEvent(ServiceRemindersListEvent.StopWatchingReminder) },
            leading = {
                Icon(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = stringResource(id = R.string.cd_star_icon),
                )
            },
            text = { Text(stringResource(R.string.fragment_service_reminder_list_stop_watching)) },
        )

        FLSheetItem(
            modifier = Modifier.clickable(
                enabled = state.isLoading.not(),
            ) { onEvent(ServiceRemindersListEvent.StartWatchingReminder) },
            leading = {
                Icon(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = stringResource(id = R.string.cd_star_icon),
                )
            },
            text = { Text(stringResource(R.string.fragment_service_reminder_list_start_watching)) },
        )

        // Sends ShowReminderSheet. The sheet shows snooze choices only once the state reports
        // showSnoozeActions.
        FLSheetItem(
            modifier = Modifier.clickable(
                enabled = state.isLoading.not(),
            ) { onEvent(ServiceRemindersListEvent.ShowReminderSheet) },
            leading = {
                Icon(
                    painter = painterResource(R.drawable.ic_clock),
                    contentDescription = stringResource(id = R.string.cd_clock_icon),
                )
            },
            text = { Text(stringResource(R.string.dialog_bottom_sheet_snooze_action)) },
        )
        // Adds the bottom system bar inset so the last item is not drawn under the navigation bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

/**
 * Shows three fixed snooze lengths, each sent as a Period inside a SnoozeReminder event. It reuses
 * the same drag handle layout as the action list.
 */
@Composable
internal fun SheetSnoozeActionsContent(
    onEvent: (ServiceRemindersListEvent) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier
            .height(20.dp)
            .fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .height(4.dp)
                    .width(36.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(NorletixTheme.color.gray.gray300),
            )
        }
        // These items have no enabled flag, so they respond to taps at any time while shown.
        SheetTitle(stringResource(R.string.dialog_bottom_sheet_snooze_header))
        ListItem(
            modifier = Modifier.clickable(onClick = {
                onEvent(ServiceRemindersListEvent.SnoozeReminder(Period.ofDays(3)))
            }),
            text = { Text(text = "3 days") },
        )
        // Period.ofWeeks(1) is stored as a period of 7 days.
        ListItem(
            modifier = Modifier.clickable(onClick = {
                onEvent(ServiceRemindersListEvent.SnoozeReminder(Period.ofWeeks(1)))
            }),
            text = { Text(text = "1 week") },
        )
        // Period.ofMonths(1) counts one calendar month. Its length in days depends on the date it
        // is added to, for example 28 days from February 1 in a non-leap year or 31 days from
        // January 1.
        ListItem(
            modifier = Modifier.clickable(onClick = {
                onEvent(ServiceRemindersListEvent.SnoozeReminder(Period.ofMonths(1)))
            }),
            text = { Text(text = "1 month") },
        )
        // The same system bar inset spacer keeps the last snooze choice clear of the navigation
        // bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}
