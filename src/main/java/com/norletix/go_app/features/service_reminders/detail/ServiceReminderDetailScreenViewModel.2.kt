package com.norletix.go_app.features.service_reminders.detail

import Ng.j
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.toPrettyDuration
import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.features.service_reminders.detail.ServiceReminderDetailScreenViewModel.IntervalStatus
import com.norletix.go_app.models.service_reminder.ServiceReminder
import kotlin.math.abs

/**
 * isPrimary selects the primary or the secondary meter fields throughout. Returns null only when
 * no forecast applies and the chosen meter has no remaining value.
 */
fun ServiceReminder.getMeterStatus(
    isPrimary: Boolean,
    isForecastingEnabled: Boolean,
): IntervalStatus? {

    val remainingUntilDue = if (isPrimary) {
        meterRemainingUntilDue
    } else {
        secondaryMeterRemainingUntilDue
    }

    val dueSoonThreshold = if (isPrimary) {
        dueSoonMeterThreshold
    } else {
        dueSoonSecondaryMeterThreshold
    }

    val vehicleUnit = if (isPrimary) {
        vehicleMeterUnit
    } else {
        vehicleSecondaryMeterUnit
    }

    // The reminder's status name, not the meter value, decides whether a forecast is shown.
    // Forecasts apply only to OVERDUE and DUE_SOON.
    val isOverdue = serviceReminderStatusName == ServiceReminder.Status.OVERDUE
    val isDueSoon = serviceReminderStatusName == ServiceReminder.Status.DUE_SOON

    // Forecasted dates take precedence over meter values when forecasting is enabled
    if (isForecastingEnabled && isOverdue && isPrimary && forecastedPrimaryNextDueAt != null) {
        // A forecast date that fails to parse still gives a forecasted status, with an empty
        // value.
        return IntervalStatus(
            status = DisplayStatus.FORECASTED_OVERDUE,
            value = forecastedPrimaryNextDueAt?.toOffsetDateTimeOrNull()?.toPrettyDuration()
                ?: "",
        )
    }

    if (isForecastingEnabled && isOverdue && !isPrimary && forecastedSecondaryNextDueAt != null) {
        return IntervalStatus(
            status = DisplayStatus.FORECASTED_OVERDUE,
            value = forecastedSecondaryNextDueAt?.toOffsetDateTimeOrNull()?.toPrettyDuration()
                ?: "",
        )
    }

    if (isForecastingEnabled && isDueSoon && isPrimary && forecastedPrimaryDueSoonAt != null) {
        return IntervalStatus(
            status = DisplayStatus.FORECASTED_DUE_SOON,
            value = forecastedPrimaryDueSoonAt?.toOffsetDateTimeOrNull()?.toPrettyDuration()
                ?: ""
        )
    }

    if (isForecastingEnabled && isDueSoon && !isPrimary && forecastedSecondaryDueSoonAt != null) {
        return IntervalStatus(
            status = DisplayStatus.FORECASTED_DUE_SOON,
            value = forecastedSecondaryDueSoonAt?.toOffsetDateTimeOrNull()?.toPrettyDuration()
                ?: "",
        )
    }

    if (remainingUntilDue == null) {
        return null
    }

    return when {
        // Branch order matters: a zero or positive remaining value is OVERDUE before the threshold
        // is checked, and a missing threshold falls through to OK. OK shows only the magnitude, so
        // -1500 displays as "1500" plus the unit.
        remainingUntilDue >= 0 -> IntervalStatus(
            status = DisplayStatus.OVERDUE,
            value = "${remainingUntilDue.formatNumber()} ${vehicleUnit}"
        )
        (dueSoonThreshold != null && remainingUntilDue >= dueSoonThreshold) -> IntervalStatus(
            status = DisplayStatus.DUE_SOON,
            value = "${remainingUntilDue.formatNumber()} ${vehicleUnit}"
        )
        else -> IntervalStatus(
            status = DisplayStatus.OK,
            value = "${abs(remainingUntilDue).formatNumber()} ${vehicleUnit}"
        )
    }
}

/**
 * now is a parameter so callers can fix the clock. An unparseable nextDueAt returns null instead
 * of throwing.
 */
fun ServiceReminder.getNextDueStatus(
    now: j = j.now(),
): IntervalStatus? {
    val dueDateStr = nextDueAt ?: return null
    val dueDate = runCatching { j.parse(dueDateStr) }.getOrNull() ?: return null
    // If dueSoonAt does not parse, the due-soon branch is skipped.
    val dueSoonDate = runCatching { j.parse(dueSoonAt) }.getOrNull()

    return when {
        now.isAfter(dueDate) -> IntervalStatus(
            status = DisplayStatus.OVERDUE,
            value = dueDate.toPrettyDuration(now)
        )

        dueSoonDate != null && now.isAfter(dueSoonDate) -> IntervalStatus(
            status = DisplayStatus.DUE_SOON,
            value = dueDate.toPrettyDuration(now)
        )

        // When now equals dueDate, no branch matches and the result is null.
        now.isBefore(dueDate) -> IntervalStatus(
            status = DisplayStatus.OK,
            value = dueDate.toPrettyDuration(now)
        )

        else -> null
    }
}
