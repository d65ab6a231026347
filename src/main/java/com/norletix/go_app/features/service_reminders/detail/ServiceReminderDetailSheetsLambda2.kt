/*
 * Composable that shows one localized text line, the resolve-service string resource, with default
 * Text styling from the surrounding theme.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

object ServiceReminderDetailSheetsLambda2 {
    @Composable
    operator fun invoke() {
        Text(stringResource(R.string.dialog_bottom_sheet_resolve_service))
    }
}
