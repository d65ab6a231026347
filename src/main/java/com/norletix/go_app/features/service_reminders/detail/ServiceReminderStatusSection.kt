/*
 * Wraps the shared ServiceReminderStatus composable, feeding it the reminder status and
 * snooze-until value from the detail state.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.views.compose.ServiceReminderStatus

class ServiceReminderStatusSection(
    private val uiState: ServiceReminderDetailScreenViewModel.UiState,
) {
    @Composable
    operator fun invoke() {
        ServiceReminderStatus(uiState.status, uiState.snoozedUntil)
    }
}
