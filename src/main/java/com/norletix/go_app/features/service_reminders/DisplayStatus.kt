package com.norletix.go_app.features.service_reminders

/**
 * How a service reminder, or one of its intervals (time, primary or secondary meter), is shown:
 * OK, due soon or overdue by its own values, due soon or overdue by a forecast, or snoozed.
 */
enum class DisplayStatus {
    OK,
    DUE_SOON,
    OVERDUE,
    FORECASTED_DUE_SOON,
    FORECASTED_OVERDUE,
    SNOOZED,
}
