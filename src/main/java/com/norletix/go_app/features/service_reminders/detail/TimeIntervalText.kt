/*
 * Shows the time interval with the state's frequency unit and, when a time status is present, a
 * colored remaining-time line. Unlike the meter rows, the interval is an Int and the status line
 * is plain text without an icon.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.theme.NorletixTheme

class TimeIntervalText(
    private val timeInterval: Int,
    private val uiState: ServiceReminderDetailScreenViewModel.UiState,
) {
    @Composable
    operator fun invoke() {
        Text(stringResource(R.string.service_reminder_detail_time_interval, timeInterval, uiState.timeFrequency ?: ""))
        val timeIntervalStatus = uiState.timeIntervalStatus
        if (timeIntervalStatus != null) {
            val text = stringResource(
                when (timeIntervalStatus.status) {
                    DisplayStatus.OVERDUE -> R.string.service_reminder_detail_overdue_by
                    else -> R.string.service_reminder_detail_due_in
                },
                timeIntervalStatus.remaining,
            )
            // OK is gray; other statuses use their enum's color resource.
            val color =
                if (timeIntervalStatus.status == DisplayStatus.OK) {
                    NorletixTheme.color.gray.gray600
                } else {
                    colorResource(timeIntervalStatus.status.colorRes)
                }
            Text(
                text,
                color = color,
            )
        }
    }
}
