/*
 * Shows the primary meter interval with its unit and, when the state carries a status for that
 * meter, a second line giving the remaining amount with a status-specific message, color and icon.
 * The interval string comes from the caller; the unit and status come from the UI state passed at
 * construction.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.theme.NorletixTheme

class MeterIntervalText(
    private val meterInterval: String,
    private val uiState: ServiceReminderDetailScreenViewModel.UiState,
) {
    @Composable
    operator fun invoke() {
        // A null unit is formatted as an empty string rather than the text null.
        Text(stringResource(R.string.service_reminder_detail_meter_interval, meterInterval, uiState.meterUnit ?: ""))
        val meterIntervalStatus = uiState.meterIntervalStatus
        if (meterIntervalStatus != null) {
            val text =
                stringResource(
                    when (meterIntervalStatus.status) {
                        DisplayStatus.OVERDUE -> R.string.service_reminder_detail_overdue_by
                        DisplayStatus.DUE_SOON -> R.string.service_reminder_detail_due_in
                        DisplayStatus.FORECASTED_OVERDUE -> R.string.service_reminder_detail_forecasted_overdue
                        DisplayStatus.FORECASTED_DUE_SOON -> R.string.service_reminder_detail_forecasted_due_soon
                        else -> R.string.service_reminder_detail_upcoming
                    },
                    meterIntervalStatus.remaining,
                )
            // OK uses the theme's neutral gray; every other status takes the color resource
            // attached to its enum value.
            val color =
                if (meterIntervalStatus.status == DisplayStatus.OK) {
                    NorletixTheme.color.gray.gray600
                } else {
                    colorResource(meterIntervalStatus.status.colorRes)
                }
            TextWithIcon(
                text,
                color = color,
                meterIntervalStatus.status.iconRes,
                stringResource(R.string.cd_forecast_icon),
            )
        }
    }
}
