/*
 * Builds the bodies of the bottom sheets on a service reminder's detail screen: a work-order
 * picker, a snooze-period picker, a set of resolve actions, and watch and mute toggles. Each sheet
 * keeps no state of its own. It draws clickable ListItem rows from its parameters and reports taps
 * through callbacks. Every row calls its action callback first and its done or dismiss callback
 * second, so the caller gets the choice before it closes the sheet. The sheets add rows straight
 * into the caller's layout rather than wrapping them in a container, and the private previews
 * render each one with sample data.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.norletix.go_app.R
import com.norletix.go_app.extensions.toDuration
import com.norletix.go_app.views.compose.SheetTitle

import org.threeten.bp.Period

import org.ocpsoft.prettytime.PrettyTime

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun PreviewSnoozeSheet() {
    // The sheets have no container of their own, so each preview supplies a top-aligned Column to
    // stack the rows.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each of these three Period values becomes one row, labelled by PrettyTime as a
        // human-readable duration.
        SnoozeServiceReminderSheet(
            listOf(
                Period.ofDays(3),
                Period.ofWeeks(1),
                Period.ofMonths(1)
            )
        )
    }
}

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun PreviewResolveSheet() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the secondary flag is set here, so this preview shows the title with the snooze and
        // skip rows but not the two primary rows.
        ResolveServiceReminderSheet(
            showSecondaryActions = true
        )
    }
}

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun PreviewWatcherSheet() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With isWatching false, this shows the notification icon and the start-watching label.
        // There is no mute row, because showMuteOption keeps its false default.
        WatchServiceReminderSheet(
            isWatching = false
        )
    }
}

@ExperimentalMaterialApi
@Preview(showBackground = true)
@Composable
private fun PreviewSelectWorkOrderSheet() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each string fills the placeholder of the select-work-order format resource, one row per
        // entry.
        SelectWorkOrderSheet(
            listOf(
                "123",
                "456",
                "789"
            )
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun SelectWorkOrderSheet(
    options: List<String>,
    onSelect: (Int) -> Unit = { },
    onDone: () -> Unit = {}
) {
    // Reports the tapped row's position rather than its string, so tapping "456" in the preview
    // calls onSelect(1). An empty list draws nothing, since this sheet has no title.
    options.forEachIndexed { index, workOrder ->
        ListItem(
            Modifier.clickable {
                onSelect(index)
                // Runs after onSelect, so the selection is delivered before the sheet is told to
                // finish.
                onDone()
            },
            text = {
               Text(
                   text = stringResource(R.string.dialog_bottom_sheet_select_work_order, workOrder)
               )
            }
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun SnoozeServiceReminderSheet(
    options: List<Period>,
    onPeriodSelected: (Period) -> Unit = { },
    onDone: () -> Unit = {}
) {
    SheetTitle(title = stringResource(R.string.dialog_bottom_sheet_snooze_header))
    // The Period object itself is passed back, not its formatted text, so the caller receives the
    // exact value it supplied in options.
    options.forEach { period ->
        ListItem(
            Modifier.clickable {
                onPeriodSelected(period)
                onDone()
            },
            text = {
               Text(PrettyTime().formatDuration(period.toDuration))
            }
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun ResolveServiceReminderSheet(
    onDismiss: () -> Unit = { },
    onResolve: () -> Unit = {},
    onResolveWithWorkOrder: () -> Unit = {},
    onSnooze: () -> Unit = {},
    onSkip: () -> Unit = {},
    showSecondaryActions: Boolean = false,
    showPrimaryActions: Boolean = false
) {
    SheetTitle(title = stringResource(R.string.dialog_bottom_sheet_resolve_header))
    // Both flags default to false, so a call that sets neither draws only the title. The primary
    // group holds mark-complete and resolve-with-work-order, and the secondary group holds snooze
    // and skip.
    if (showPrimaryActions) {
        ListItem(
            Modifier.clickable {
                onResolve()
                // Every row here ends with onDismiss, so each action closes the sheet after the
                // action callback has run.
                onDismiss()
            },
            icon = {
               Icon(
                   painter = painterResource(id = R.drawable.ic_mark_complete),
                   contentDescription = stringResource(id = R.string.cd_mark_as_complete)
               )
            },
            text = {
                Text(stringResource(R.string.dialog_bottom_sheet_resolve_mark_complete))
            }
        )

        ListItem(
            Modifier.clickable {
                onResolveWithWorkOrder()
                onDismiss()
            },
            icon = {
               Icon(
                   painter = painterResource(id = R.drawable.ic_resolve_with_work_order),
                   contentDescription = null
               )
            },
            text = {
                Text(stringResource(R.string.dialog_bottom_sheet_select_resolve_with_work_order))
            }
        )
    }

    if (showSecondaryActions) {
        ListItem(Modifier.clickable {
            // This row only reports that snooze was chosen. Picking a period is left to the
            // caller, for example through SnoozeServiceReminderSheet.
            onSnooze()
            onDismiss()
        },
            icon = {
                Icon(
                    painterResource(id = R.drawable.ic_snooze),
                    contentDescription = stringResource(id = R.string.cd_snooze)
                )
            },
            text = { Text(stringResource(R.string.dialog_bottom_sheet_snooze_header)) }
        )
        ListItem(
            Modifier.clickable {
                onSkip()
                onDismiss()
            },
            icon = {
                Icon(
                    painterResource(id = R.drawable.ic_skip),
                    contentDescription = stringResource(id = R.string.cd_skip)
                )
            },
            text = { Text(stringResource(R.string.dialog_bottom_sheet_resolve_skip)) }
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun WatchServiceReminderSheet(
    onDismiss: () -> Unit = { },
    onToggleWatch: () -> Unit = {},
    onMute: () -> Unit = {},
    isWatching: Boolean = false,
    showMuteOption: Boolean = false
) {
    // This row is always shown. Tapping it does not change isWatching; the icon and label only
    // switch when the caller recomposes the sheet with a new value.
    ListItem(
        Modifier.clickable {
            onToggleWatch()
            onDismiss()
        },
        icon = {
            Icon(
                painter = painterResource(
                    id = when (isWatching) {
                       // While watching, the row shows the notification-off icon and the
                       // stop-watching label; otherwise it shows the notification icon and
                       // start-watching.
                       true -> R.drawable.ic_notification_off
                       false -> R.drawable.ic_notification
                    }
                ),
                contentDescription = stringResource(id = R.string.cd_add_to_list)
            )
        },
        text = {
            Text(
                text = when (isWatching) {
                    true -> stringResource(id = R.string.stop_watching)
                    false -> stringResource(id = R.string.start_watching)
                }
            )
        }
    )

    // The mute row appears only when showMuteOption is true, and it reuses the notification-off
    // icon from the watching state.
    if (showMuteOption) {
        ListItem(
            Modifier.clickable {
                onMute()
                onDismiss()
           },
            icon = {
               Icon(
                   painter = painterResource(id = R.drawable.ic_notification_off),
                   contentDescription = stringResource(id = R.string.cd_add_to_list)
               )
            },
           text = {
               Text(
                   text = stringResource(id = R.string.mute_notifications)
               )
           }
        )
    }
}
