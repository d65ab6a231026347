/*
 * Duplicates ServiceReminderListAddIcon and reads the same drawable and description resources; the
 * two are separate functions, so each must be edited on its own.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

@Composable
fun ServiceReminderListAddIconSecond() {
    Icon(painter = painterResource(id = R.drawable.ic_list_add), contentDescription = stringResource(id = R.string.cd_add_to_list))
}
