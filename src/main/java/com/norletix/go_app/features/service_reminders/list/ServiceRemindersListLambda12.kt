/*
 * Composable that draws the notification drawable with a localized accessibility description.
 */
package com.norletix.go_app.features.service_reminders.list

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

object ServiceRemindersListLambda12 {
    @Composable
    operator fun invoke() {
        // The explicit tint replaces the local content color Icon would otherwise use, so the icon
        // stays gray600 in any container.
        Icon(
            painter = painterResource(R.drawable.ic_notification),
            contentDescription = stringResource(R.string.cd_notification_icon),
            tint = NorletixTheme.color.gray.gray600,
        )
    }
}
