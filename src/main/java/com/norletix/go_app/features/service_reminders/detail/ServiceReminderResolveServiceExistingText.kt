/*
 * Shows the bottom-sheet string for resolving with an existing service as Material text with the
 * theme's default text style.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

@Composable
fun ServiceReminderResolveServiceExistingText() {
    Text(
        text = stringResource(id = R.string.dialog_bottom_sheet_resolve_service_existing)
    )
}
