/*
 * Styles a TextView as a colored status tag for a service reminder: overdue, due-soon and snoozed
 * statuses set text, background and text color through renderTag, and any other status hides the
 * view.
 */
package com.norletix.go_app.extensions

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go_app.R
import com.norletix.go_app.models.service_reminder.ServiceReminder

fun TextView.renderStatusFor(serviceReminder: ServiceReminder) = when (serviceReminder.serviceReminderStatusName) {
    ServiceReminder.Status.OVERDUE -> {
        val status = context.getString(R.string.fragment_service_reminder_list_overdue)
        renderTag(status, R.drawable.danger_tag, R.color.fl_red_800)
    }
    ServiceReminder.Status.DUE_SOON -> {
        val status = context.getString(R.string.fragment_service_reminder_list_due_soon)
        renderTag(status, R.drawable.warning_tag, R.color.fl_yellow_800)
    }
    ServiceReminder.Status.SNOOZED -> {
        // A snoozeUntil that converts to a date shows the snoozed-until label with that date as
        // MMM d, y; otherwise the plain snoozed label is used.
        val status = serviceReminder.snoozeUntil?.toOffsetDateTimeOrNull()?.formatTo("MMM d, y")?.let {
            context.getString(R.string.service_reminder_status_snoozed_until_w_count, it)
        } ?: context.getString(R.string.fragment_service_reminder_list_snoozed)
        renderTag(status, R.drawable.snooze_tag, R.color.fl_gray_800)
    }
    else -> {
        visibility = View.GONE
    }
}

fun TextView.renderTag(label: String, @DrawableRes bgRes: Int, @ColorRes textColorRes: Int) {
    // Visibility is reset here because the else branch of renderStatusFor sets GONE, and a view
    // reused for another reminder would otherwise stay hidden.
    visibility = View.VISIBLE
    text = label
    background = ContextCompat.getDrawable(context, bgRes)
    setTextColor(ContextCompat.getColor(context, textColorRes))
}
