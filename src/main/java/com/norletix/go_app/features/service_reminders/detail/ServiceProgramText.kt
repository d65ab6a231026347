/*
 * Shows the detail state's service program name, or a dash placeholder.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

class ServiceProgramText(
    private val uiState: ServiceReminderDetailScreenViewModel.UiState,
) {
    @Composable
    operator fun invoke() {
        val serviceProgram = uiState.serviceProgram

        // Only null falls back; an empty name renders blank.
        Text(
            serviceProgram ?: stringResource(R.string.placeholder_dash),
        )
    }
}
