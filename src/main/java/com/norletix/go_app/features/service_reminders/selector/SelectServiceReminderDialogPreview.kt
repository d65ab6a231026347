/*
 * Renders the dialog content wrapped in GoTheme for previewing.
 */
package com.norletix.go_app.features.service_reminders.selector

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme

@Composable
internal fun SelectServiceReminderDialogPreview() {
    GoTheme {
        SelectServiceReminderDialogContent()
    }
}
