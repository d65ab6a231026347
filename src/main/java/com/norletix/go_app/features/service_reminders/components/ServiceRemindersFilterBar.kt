/*
 * Renders a filter chip bar for service reminders, marks the chip that matches the current filter
 * as active, and reports taps back as filter values. The status chips show counts when counts is
 * given, but the All chip never shows a count. Each chip is keyed by a string that the click
 * handler maps back to a filter, so the map keys and the when branches must match.
 */
package com.norletix.go_app.features.service_reminders.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.service_reminder.ServiceReminderCounts
import com.norletix.go_app.models.service_reminder.ServiceReminderFilter
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.FilterChipBar

/**
 * The active chip comes only from currentFilter, so it changes only when the caller passes a new
 * value after onFilterClicked.
 */
@Composable
fun ServiceRemindersFilterBar(
    currentFilter: ServiceReminderFilter,
    onFilterClicked: (ServiceReminderFilter) -> Unit,
    counts: ServiceReminderCounts? = null
) {
    // When counts is present, each label uses the with-count resource formatted with that status
    // count (overdue = 3 passes 3). When counts is null, the plain label is used instead.
    val overdueText = counts?.let { stringResource(R.string.service_reminder_status_overdue_w_count, it.overdue) } ?: stringResource(R.string.service_reminder_status_overdue)
    val dueSoonText = counts?.let { stringResource(R.string.service_reminder_status_due_soon_w_count, it.dueSoon) } ?: stringResource(R.string.service_reminder_status_due_soon)
    val snoozedText = counts?.let { stringResource(R.string.service_reminder_status_snoozed_w_count, it.snoozed) } ?: stringResource(R.string.service_reminder_status_snoozed)

    // A key other than the four listed matches no branch and is ignored, and showTrailingIcon is
    // off on every chip.
    FilterChipBar(
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.paper),
        options = mapOf(
            "All" to FilterBarChipOptions(
                "All",
                UiText.StringResource(R.string.all_plain_text),
                active = currentFilter == ServiceReminderFilter.All,
                showTrailingIcon = false,
            ),
            "Overdue" to FilterBarChipOptions(
                "Overdue",
                UiText.DynamicString(overdueText),
                active = currentFilter == ServiceReminderFilter.Overdue,
                showTrailingIcon = false,
            ),
            "DueSoon" to FilterBarChipOptions(
                "DueSoon",
                UiText.DynamicString(dueSoonText),
                active = currentFilter == ServiceReminderFilter.DueSoon,
                showTrailingIcon = false,
            ),
            "Snoozed" to FilterBarChipOptions(
                "Snoozed",
                UiText.DynamicString(snoozedText),
                active = currentFilter == ServiceReminderFilter.Snoozed,
                showTrailingIcon = false,
            ),
        ),
        onChipClicked = { key ->
            when (key) {
                "All" -> onFilterClicked(ServiceReminderFilter.All)
                "Overdue" -> onFilterClicked(ServiceReminderFilter.Overdue)
                "DueSoon" -> onFilterClicked(ServiceReminderFilter.DueSoon)
                "Snoozed" -> onFilterClicked(ServiceReminderFilter.Snoozed)
            }
        }
    )
}
