/*
 * Shows the issue form's error block: a red heading and, below it, the text from
 * formData.errorMessages, in a padded column aligned top-left. Nothing is drawn when the form
 * carries no error text.
 */
package com.norletix.go_app.features.issues.view.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.form.FormData

internal class IssueFormErrorMessage(val formData: FormData) {

    @Composable
    fun invoke() {
        // A null errorMessages returns before the Column is emitted, so the form gets no heading
        // and no padding when there is no error.
        val message = formData.errorMessages ?: return

        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(R.string.fragment_fuel_entry_form_error_title_message), color = NorletixTheme.color.red.red500)
            // An empty but non-null message still counts as an error, so a bulleted generic
            // message is shown in its place; any non-empty text is shown as it is.
            Text(text = if (message.isEmpty()) {
                "\u2022 ${stringResource(id = R.string.generic_form_error_message)}"
            } else {
                message
            }, color = NorletixTheme.color.red.red500)
        }
    }
}
