/*
 * Renders the last-completed entries of a detail state as a single body1 line joined with bullets,
 * or a dash placeholder.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

class LastCompletedText(
    private val uiState: ServiceReminderDetailScreenViewModel.UiState,
) {
    @Composable
    operator fun invoke() {
        val entry = uiState.lastCompleted.joinToString(" • ")

        // Only an empty joined string, such as from an empty list, triggers the dash.
        Text(
            entry.ifEmpty {
                stringResource(id = R.string.placeholder_dash)
            },
            style = NorletixTheme.typography.body1,
        )
    }
}
