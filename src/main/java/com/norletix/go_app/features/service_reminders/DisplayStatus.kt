package com.norletix.go_app.features.service_reminders

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norletix.go_app.R

/**
 * How a service reminder, or one of its intervals (time, primary or secondary meter), is shown:
 * OK, due soon or overdue by its own values, due soon or overdue by a forecast, or snoozed.
 */
enum class DisplayStatus(
    @StringRes val stringRes: Int,
    @ColorRes val colorRes: Int,
    // Forecasted statuses carry the forecast icon; the others show text only.
    @DrawableRes val iconRes: Int? = null,
) {
    OK(R.string.ok_plain_text, R.color.fl_gray_600),
    DUE_SOON(R.string.service_reminder_status_due_soon, R.color.fl_yellow_700),
    OVERDUE(R.string.service_reminder_status_overdue, R.color.fl_red_700),
    FORECASTED_DUE_SOON(R.string.service_reminder_status_due_soon, R.color.fl_yellow_700, R.drawable.ic_sparkle),
    FORECASTED_OVERDUE(R.string.service_reminder_status_overdue, R.color.fl_red_700, R.drawable.ic_sparkle),
    SNOOZED(R.string.service_reminder_status_snoozed, R.color.fl_blue_700),
}
