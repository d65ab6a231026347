/*
 * Shows the localized service_tasks_plain_text string as one Text, callable only where a
 * ColumnScope receiver is in scope, such as inside a Column.
 */
package com.norletix.go_app.features.service_tasks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R

@Composable
fun ColumnScope.ServiceTasksPlainText() {
    Text(text = stringResource(id = R.string.service_tasks_plain_text))
}
