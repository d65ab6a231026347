/*
 * Renders a service reminder's status as one styled text whose string and color resources both
 * come from the DisplayStatus value; a preview shows the overdue state filled with a sample
 * number.
 */
package com.norletix.go_app.views.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.features.service_reminders.DisplayStatus
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Preview(showBackground = true)
@Composable
fun PreviewNextDue() {
    GoTheme {
        ServiceReminderStatus(status = DisplayStatus.OVERDUE, formattedString = 9_999.toString())
    }
}

@Composable
fun ServiceReminderStatus(
    status: DisplayStatus,
    formattedString: String? = null,
) {
    // A non-null formattedString is passed as the format argument of status.stringRes; with null
    // the resource is read without any arguments.
    Text(
        text = formattedString?.let { string ->
            stringResource(id = status.stringRes, string)
        } ?: stringResource(id = status.stringRes),
        color = colorResource(id = status.colorRes),
        style = NorletixTheme.typography.callout1
    )
}
