/*
 * Hosts the detail content in a Material Scaffold and forwards the scaffold padding, of which only
 * the bottom inset is applied.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

@Composable
internal fun ServiceReminderDetailFragmentScaffold() {
    Scaffold { innerPadding ->
        ServiceReminderDetailFragmentContent(
            innerPadding = innerPadding,
        )
    }
}
