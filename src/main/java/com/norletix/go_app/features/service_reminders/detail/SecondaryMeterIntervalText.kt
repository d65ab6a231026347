/*
 * Mirrors the primary meter row for the secondary meter: a line with the caller's interval and the
 * state's secondary unit, followed by a colored message with an icon, but only when a secondary
 * status exists. The mapping from status to message, color and icon is written out the same way as
 * in the primary meter row.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.theme.NorletixTheme

class SecondaryMeterIntervalText(
    private val secondaryMeterInterval: String,
    private val uiState: ServiceReminderDetailScreenViewModel.UiState,
) {
    @Composable
    operator fun invoke() {
        // The same format resource as the primary meter row is reused; a null secondary unit
        // becomes an empty argument.
        Text(
            stringResource(
                R.string.service_reminder_detail_meter_interval,
                secondaryMeterInterval,
                uiState.secondaryMeterUnit ?: "",
            ),
        )
        val secondaryMeterIntervalStatus = uiState.secondaryMeterIntervalStatus
        // No status means only the interval line is drawn.
        if (secondaryMeterIntervalStatus != null) {
            val text =
                stringResource(
                    when (secondaryMeterIntervalStatus.status) {
                        DisplayStatus.OVERDUE -> R.string.service_reminder_detail_overdue_by
                        DisplayStatus.DUE_SOON -> R.string.service_reminder_detail_due_in
                        DisplayStatus.FORECASTED_OVERDUE -> R.string.service_reminder_detail_forecasted_overdue
                        DisplayStatus.FORECASTED_DUE_SOON -> R.string.service_reminder_detail_forecasted_due_soon
                        else -> R.string.service_reminder_detail_upcoming
                    },
                    secondaryMeterIntervalStatus.remaining,
                )
            val color =
                if (secondaryMeterIntervalStatus.status == DisplayStatus.OK) {
                    NorletixTheme.color.gray.gray600
                } else {
                    colorResource(secondaryMeterIntervalStatus.status.colorRes)
                }
            TextWithIcon(
                text,
                color = color,
                secondaryMeterIntervalStatus.status.iconRes,
                stringResource(R.string.cd_forecast_icon),
            )
        }
    }
}
