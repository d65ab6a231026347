/*
 * Shows the bottom-sheet more-menu snooze string as Material text, passing the text positionally
 * with default styling.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

@Composable
fun ServiceReminderSnoozeText() {
    Text(stringResource(id = R.string.dialog_bottom_sheet_more_snooze))
}
