/*
 * Renders one service reminder as a tappable list row: a task name, a due date with its relative
 * form, a status badge, a forecast badge, and a trailing checkbox or overflow icon. The date
 * strings are computed once at the top from the reminder's timestamps, then passed down into
 * nested rows and columns. Tapping the row calls onItemClicked, and the overflow icon calls
 * onActionClicked. When isSelectable is true, the checkbox replaces the overflow icon whatever
 * showMenu says.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatTo
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.theme.NorletixTheme

/**
 * The caller's modifier goes to the inner Row, not the outer Box, so padding passed in stays
 * inside the clickable paper background.
 */
@Composable
fun ServiceReminderListRowItem(
    modifier: Modifier = Modifier,
    serviceReminder: ServiceReminder,
    onItemClicked: () -> Unit,
    onActionClicked: () -> Unit,
    isSelectable: Boolean,
    isSelected: Boolean,
    showMenu: Boolean = true
) {
    // The forecasted date is only used when no next due date is set
    val serviceDateRelative = (serviceReminder.nextDueAt ?: serviceReminder.forecastedNextDueAt)?.parseTimeStamp()
    // If both timestamps are null, or parsing gives null, both texts stay null and are drawn as
    // empty strings.
    val serviceDateText = serviceDateRelative?.formatToMonthDayYear()
    val serviceDateRelativeText = serviceDateRelative?.formatToRelativeDate()

    // The Box gets a fresh Modifier, so its background and click handler cover the whole row,
    // including the area beside the trailing icon.
    Box(modifier = Modifier
        .background(NorletixTheme.color.paper)
        .clickable(onClick = onItemClicked),
        contentAlignment = Alignment.TopStart) {
        Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null task name is drawn as blank text rather than being skipped, so the
                    // layout keeps the same height.
                    Text(
                        serviceReminder.serviceTaskName.orEmpty(),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.callout1
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(serviceDateText.orEmpty(), color = NorletixTheme.color.gray.gray600, style = NorletixTheme.typography.body1)
                        // The bullet separator is always drawn, even when both date texts around
                        // it are empty.
                        Text(
                            "•",
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body1
                        )
                        Text(serviceDateRelativeText.orEmpty(), color = NorletixTheme.color.gray.gray600, style = NorletixTheme.typography.body1)
                    }
                }
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A badge appears only when the status is non-null; a status other than the
                    // three listed gets empty text on the status_open background.
                    serviceReminder.serviceReminderStatusName?.let {
                        ZenleTec(
                            text = when (it) {
                                ServiceReminder.Status.OVERDUE -> stringResource(R.string.fragment_service_reminder_list_overdue)
                                ServiceReminder.Status.DUE_SOON -> stringResource(R.string.fragment_service_reminder_list_due_soon)
                                ServiceReminder.Status.SNOOZED -> {
                                    // The context is read here so getString can take the formatted
                                    // date as an argument. The "MMM d, y" pattern gives an
                                    // abbreviated month, the day and the year. If snoozeUntil is
                                    // missing or does not parse, the plain snoozed label is used
                                    // instead.
                                    val context = LocalContext.current
                                    serviceReminder.snoozeUntil?.toOffsetDateTimeOrNull()?.formatTo("MMM d, y")
                                        ?.let { date -> context.getString(R.string.service_reminder_status_snoozed_until_w_count, date) }
                                        ?: context.getString(R.string.fragment_service_reminder_list_snoozed)
                                }
                                else -> ""
                            },
                            backgroundDrawable = when (it) {
                                // The backgrounds follow the same status cases as the text above,
                                // so each status keeps a matching label and background.
                                ServiceReminder.Status.OVERDUE -> R.drawable.status_overdue
                                ServiceReminder.Status.DUE_SOON -> R.drawable.status_duesoon
                                ServiceReminder.Status.SNOOZED -> R.drawable.status_snoozed
                                else -> R.drawable.status_open
                            },
                            textStyle = NorletixTheme.typography.caption,
                            textColor = NorletixTheme.color.gray.gray50,
                            tintIcon = false
                        )
                    }
                    // The forecast badge depends only on forecastedNextDueAt, so it also shows
                    // when nextDueAt is set and is the date displayed above.
                    if (serviceReminder.forecastedNextDueAt != null) {
                        // tintIcon is not passed here, so ZenleTec's default applies, unlike the
                        // status badge, which passes false.
                        ZenleTec(
                            text = stringResource(R.string.fragment_service_reminder_list_forecasted),
                            backgroundDrawable = R.drawable.ic_north_star,
                            textStyle = NorletixTheme.typography.caption,
                            textColor = NorletixTheme.color.gray.gray50
                        )
                    }
                }
            }
            // The weighted spacer takes all leftover width, which pushes the checkbox or menu icon
            // to the row's end edge.
            Spacer(modifier = Modifier.weight(1f))
            // The checkbox Image has no click handler of its own, so a tap on it reaches the Box
            // and calls onItemClicked, which the caller is expected to use to toggle isSelected.
            if (isSelectable) {
                Image(
                    painter = if (isSelected) painterResource(R.drawable.ic_check_square_fill) else painterResource(R.drawable.ic_square),
                    contentDescription = stringResource(R.string.cd_selector_toggle_icon),
                    modifier = Modifier.size(24.dp)
                )
            } else if (showMenu) {
                // The icon's own clickable takes taps on it, so onActionClicked runs there instead
                // of onItemClicked.
                Icon(
                    painter = painterResource(R.drawable.ic_more_vert),
                    contentDescription = stringResource(R.string.cd_more),
                    modifier = Modifier
                        .clickable(onClick = onActionClicked)
                        .size(24.dp),
                    tint = NorletixTheme.color.gray.gray600
                )
            }
        }
    }
}
