package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Hosts the detail screen in the scaffold body. Only the bottom inset the scaffold reports is
 * reserved.
 */
@Composable
internal fun ServiceReminderDetailFragmentContent(
    innerPadding: PaddingValues,
) {
    // Only the scaffold's bottom inset is applied; the other sides stay at zero.
    Box(
        modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding()),
    ) {
        ServiceReminderDetailScreen()
    }
}
