/*
 * Stacks four ServiceReminderStatus rows, one for each listed DisplayStatus, in a top- and
 * start-aligned Column so they can be compared together.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.norletix.go_app.features.service_reminders.DisplayStatus

// Shows every service reminder status in a column
internal val ServiceReminderStatusLambda1: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ServiceReminderStatus(DisplayStatus.OVERDUE)
        ServiceReminderStatus(DisplayStatus.DUE_SOON)
        // Only the snoozed entry gets the extra text argument, and the other calls pass just the
        // status.
        ServiceReminderStatus(DisplayStatus.SNOOZED, "12/7/1989")
        ServiceReminderStatus(DisplayStatus.OK)
    }
}
