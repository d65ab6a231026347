/*
 * Shows a dialog body where the user picks how long before `scheduledAt` a reminder should fire,
 * then turns that choice into a reminder timestamp. The composable keeps no state of its own. The
 * caller holds the selected `RemindAtInterval` and must pass the updated value back in through
 * `remindAtInterval` after `onRemindAtIntervalChange` fires. Otherwise the radio selection never
 * moves. `optionEnabled` decides, for each interval against the same `scheduledAt`, whether that
 * row is greyed out and whether it can be clicked. Confirming reports the computed date string and
 * the interval's seconds through `onResult`.
 */
package com.norletix.go_app.views.dialog.select.types.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.models.notifications.RemindAtInterval
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.extensions.addMillis
import java.util.Date

/**
 * Every callback is supplied by the caller. Selection changes, dismissal and the final result are
 * all pushed out rather than handled here.
 */
@Composable
fun SelectTimeToRemindAtContent(
    scheduledAt: Date,
    remindAtInterval: RemindAtInterval,
    onRemindAtIntervalChange: (RemindAtInterval) -> Unit,
    onDismiss: () -> Unit,
    onResult: (selectedDate: String, diffInSecs: Int) -> Unit,
    optionEnabled: (scheduledAt: Date, interval: RemindAtInterval) -> Boolean,
) {
    // The fixed 300dp width keeps the dialog the same size whatever the length of the localized
    // strings.
    Box(modifier = Modifier
        .background(NorletixTheme.color.paper)
        .width(300.dp),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier.padding(Spacing.md),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // title
            Text(
                text = stringResource(R.string.alert),
                style = NorletixTheme.typography.headline1,
                color = NorletixTheme.color.ink
            )

            Spacer(modifier = Modifier.height(Spacing.md))

            Text(
                text = stringResource(R.string.remind_at_alert_msg),
                style = NorletixTheme.typography.body1,
                color = NorletixTheme.color.ink
            )

            Spacer(modifier = Modifier.height(Spacing.md))

            FLDivider()

            // The 200dp height with vertical scrolling caps the list, so the dialog stays the same
            // height however many intervals are shown.
            Column(
                modifier = Modifier.Companion
                    .height(200.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Rows appear in the enum's declaration order. Each row calls `optionEnabled`
                // separately for the text colour, the row click and the radio state, so that
                // function should give the same answer every time it is called with the same
                // arguments.
                RemindAtInterval.entries.forEach { i ->
                    val colors = ListItemDefaults.colors(containerColor = NorletixTheme.color.paper)
                    // The row click and the radio click both report the same interval `i`, so
                    // tapping either one selects it. A disabled option ignores both taps.
                    ListItem(
                        headlineContent = {
                            Text(
                                text = stringResource(i.getStringRes()),
                                style = NorletixTheme.typography.body1,
                                color = if (optionEnabled(scheduledAt, i)) NorletixTheme.color.pencilOnPaper else NorletixTheme.color.textCopyInactive
                            )
                        },
                        modifier = Modifier.Companion.clickable(
                            enabled = optionEnabled(scheduledAt, i),
                            onClick = { onRemindAtIntervalChange(i) }
                        ),
                        leadingContent = {
                            val colors = RadioButtonDefaults.colors(
                                selectedColor = NorletixTheme.color.green.brand,
                                unselectedColor = NorletixTheme.color.pencilOnPaper,
                                disabledSelectedColor = NorletixTheme.color.textCopyInactive,
                                disabledUnselectedColor = NorletixTheme.color.textCopyInactive
                            )
                            RadioButton(
                                selected = i == remindAtInterval,
                                onClick = { onRemindAtIntervalChange(i) },
                                colors = colors,
                                enabled = optionEnabled(scheduledAt, i)
                            )
                        },
                        colors = colors
                    )
                }
            }

            FLDivider()

            Spacer(modifier = Modifier.height(Spacing.md))

            Row(
                modifier = Modifier.Companion
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel only calls `onDismiss` and does not call `onResult`.
                TextButton(onClick = onDismiss) {
                    Text(
                        text = stringResource(R.string.cancel),
                        style = NorletixTheme.typography.callout1,
                        color = NorletixTheme.color.linkPrimary
                    )
                }

                // The reminder time is `scheduledAt` minus the interval, and `diffInMilli` is
                // converted to Long before it is negated. For example, an interval with
                // `diffInMilli` 1,800,000 moves 10:00 back to 09:30, which is then formatted by
                // `formatToServerTimestamp`. This button does not call `onDismiss`, so closing the
                // dialog after a result is left to the code that supplies `onResult`.
                TextButton(onClick = {
                    onResult(
                        scheduledAt.addMillis(-remindAtInterval.diffInMilli.toLong()).formatToServerTimestamp(),
                        remindAtInterval.diffInSecs
                    )
                }) {
                    Text(
                        text = stringResource(R.string.remind),
                        style = NorletixTheme.typography.callout1,
                        color = NorletixTheme.color.linkPrimary
                    )
                }
            }
        }
    }
}

/**
 * Maps each interval to its label resource. The `when` has no `else` branch, so adding a new
 * `RemindAtInterval` entry stops compilation until it is given a label here.
 */
private fun RemindAtInterval.getStringRes(): Int {
    return when (this) {
        RemindAtInterval.AtTimeOfEvent -> R.string.remind_at_at_time_of_event
        RemindAtInterval.FiveMinutesBefore -> R.string.remind_at_5_minutes_before
        RemindAtInterval.ThirtyMinutesBefore -> R.string.remind_at_30_minutes_before
        RemindAtInterval.OneHourBefore -> R.string.remind_at_1_hour_before
        RemindAtInterval.TwoHoursBefore -> R.string.remind_at_2_hours_before
        RemindAtInterval.OneDayBefore -> R.string.remind_at_1_day_before
        RemindAtInterval.ThreeDaysBefore -> R.string.remind_at_3_days_before
        RemindAtInterval.OneWeekBefore -> R.string.remind_at_1_week_before
    }
}
