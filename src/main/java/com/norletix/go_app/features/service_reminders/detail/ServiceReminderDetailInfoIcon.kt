package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.runtime.Composable
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLCellIcon

/**
 * A cell icon showing an info circle, tinted with NorletixTheme's gray600.
 */
@Composable
fun ServiceReminderDetailInfoIcon() {
    FLCellIcon(
        icon = R.drawable.ic_info_circle,
        tint = NorletixTheme.color.gray.gray600
    )
}
