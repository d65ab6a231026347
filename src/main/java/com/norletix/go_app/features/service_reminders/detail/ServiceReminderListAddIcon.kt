/*
 * Shows the list-add drawable as a Material icon, reusing the add-to-list content description that
 * the plain add icons also read.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

@Composable
fun ServiceReminderListAddIcon() {
    Icon(painter = painterResource(id = R.drawable.ic_list_add), contentDescription = stringResource(id = R.string.cd_add_to_list))
}
