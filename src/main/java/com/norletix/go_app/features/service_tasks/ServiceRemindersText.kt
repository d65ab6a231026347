/*
 * Shows the localized service reminders string as a single Text, and the ColumnScope receiver
 * means it can be called only from a Column's content.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R

@Composable
fun ColumnScope.ServiceRemindersText() {
    Text(text = stringResource(id = R.string.service_reminders))
}
