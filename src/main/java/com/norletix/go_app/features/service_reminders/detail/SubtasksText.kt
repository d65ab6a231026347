/*
 * Lists each subtask from the detail state as its own bulleted Text line; an empty list draws
 * nothing.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class SubtasksText(
    private val uiState: ServiceReminderDetailScreenViewModel.UiState,
) {
    @Composable
    operator fun invoke() {
        (uiState.subtasks).forEach { subtask ->
            Text("• $subtask")
        }
    }
}
