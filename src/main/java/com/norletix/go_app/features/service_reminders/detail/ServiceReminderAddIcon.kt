/*
 * Shows the add drawable as a Material icon, with the add-to-list string resource as its content
 * description for accessibility services.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

@Composable
fun ServiceReminderAddIcon() {
    Icon(painter = painterResource(id = R.drawable.ic_add), contentDescription = stringResource(id = R.string.cd_add_to_list))
}
