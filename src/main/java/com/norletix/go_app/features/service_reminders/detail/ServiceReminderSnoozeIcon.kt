/*
 * Shows the snooze notification drawable as a Material icon, with the snooze string resource as
 * its accessibility content description.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

@Composable
fun ServiceReminderSnoozeIcon() {
    Icon(painter = painterResource(id = R.drawable.ic_notification_snooze), contentDescription = stringResource(id = R.string.cd_snooze))
}
