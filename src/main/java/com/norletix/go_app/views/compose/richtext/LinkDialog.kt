/*
 * Shows a dialog for creating or editing a link, with the link's display text and URL held in
 * local state that starts from initialText and initialUrl. The two text inputs write into that
 * state. The positive button passes both values to onSubmit and then calls onDismiss, but it does
 * nothing while either field is empty. isEdit only chooses the title and the positive button
 * label.
 */
package com.norletix.go_app.views.compose.richtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.views.compose.FLMessageDialog
import com.norletix.go_app.views.compose.form.TextFormInput

@Composable
fun LinkDialog(
    initialText: String = "",
    initialUrl: String = "",
    isEdit: Boolean = false,
    onDismiss: () -> Unit,
    onSubmit: (String, String) -> Unit,
) {
    // remember keeps the typed values across recompositions; the initial values are read only on
    // first composition, so later changes to initialText or initialUrl do not reset the fields.
    val localText = remember{ mutableStateOf(initialText) }
    val localUrl = remember{ mutableStateOf(initialUrl) }

    FLMessageDialog(
        dialogTitle = if (isEdit) stringResource(R.string.link_dialog_edit_title) else stringResource(R.string.link_dialog_create_title),
        positiveButtonText = if (isEdit) stringResource(R.string.save_plain_text) else stringResource(R.string.link_dialog_create_title),
        negativeButtonText = stringResource(R.string.cancel_plain_text),
        onDismissRequest = onDismiss,
        onPositiveButtonClick = {
            // Submit only when both the text and the URL are filled in
            if (localText.value.isNotEmpty() && localUrl.value.isNotEmpty()) {
                // onSubmit is called before onDismiss, so the caller receives both values before
                // the dismissal callback runs.
                onSubmit(localText.value, localUrl.value)
                onDismiss()
            }
        }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each input shows the state value and writes every edit back to it, so onSubmit
            // receives exactly what is displayed.
            TextFormInput(
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                label = stringResource(R.string.link_dialog_text_title),
                value = localText.value,
                onValueChange = { localText.value = it },
            )

            TextFormInput(
                modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                label = stringResource(R.string.link_dialog_url_title),
                value = localUrl.value,
                onValueChange = { localUrl.value = it },
            )
        }
    }
}
