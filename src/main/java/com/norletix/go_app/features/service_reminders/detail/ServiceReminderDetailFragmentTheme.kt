/*
 * Wraps the scaffold in GoTheme, so everything ServiceReminderDetailFragmentScaffold draws reads
 * that theme's values.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme

@Composable
internal fun ServiceReminderDetailFragmentTheme() {
    GoTheme {
        ServiceReminderDetailFragmentScaffold()
    }
}
