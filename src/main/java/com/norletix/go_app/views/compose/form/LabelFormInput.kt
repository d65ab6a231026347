/*
 * Shows the chosen labels as one sorted, comma-joined line in a non-editable outlined text field,
 * and opens a full-width label selector dialog when the field or its trailing icon is tapped while
 * not read-only. The displayed text lives in local remembered state: it is filled once from the
 * first non-empty value and afterwards only by the dialog's submit, which also passes the chosen
 * labels to onValueChanged. The dialog stays open while displayLabelDialog is true.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.norletix.go_app.extensions.joinWithComma
import com.norletix.go_app.extensions.joinWithCommaAndFinalString
import com.norletix.go_app.features.selectors.labels.Label
import com.norletix.go_app.features.selectors.labels.LabelsSelectorScreen
import com.norletix.go_app.theme.NorletixTheme

@Suppress("LongParameterList")
@Composable
fun LabelFormInput(
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    title: String = "",
    subTitle: String? = null,
    titleColor: Color = NorletixTheme.color.black,
    multiselect: Boolean = false,
    value: List<Label> = emptyList(),

    hint: String? = null,
    supportingText: String? = null,
    errorMessage: String? = null,

    required: Boolean = false,
    enabled: Boolean = false,
    readOnly: Boolean = false,

    focusRequester: FocusRequester = FocusRequester(),
    label: String? = null,
    helper: String? = null,
    error: String? = null,
    onValueChanged: (List<Label>) -> Unit,
) {
    // label, helper and error are other names for title, supportingText and errorMessage.
    val title = label ?: title
    // Unlike title, where the alias wins, the main parameter wins here; helper is used only when
    // supportingText is null, and likewise error only when errorMessage is null.
    val supportingText = supportingText ?: helper
    val errorMessage = errorMessage ?: error

    // loadedOnce makes the seeding from value happen a single time, so later changes to value from
    // the caller do not rewrite text; only onSubmit does.
    var loadedOnce by remember { mutableStateOf(false) }
    var text by remember { mutableStateOf("") }
    if (!loadedOnce && value.isNotEmpty()) {
        // Null names sort as empty strings, so labels named null, "b", "a" display as the empty
        // name first, then a, then b.
        val sortedLabels = value.sortedBy { it.name ?: "" }
        text = sortedLabels.map { it.name ?: "" }.joinWithComma()
        loadedOnce = true
    }
    var displayLabelDialog by remember { mutableStateOf(false) }
    if (displayLabelDialog) {
        Dialog(
                onDismissRequest = { displayLabelDialog = false },
                properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            //Remove dim window when opening dialog
            val view = LocalView.current
            // The cast assumes the composable's view sits directly inside a dialog window; zero
            // dim keeps the screen behind the selector undarkened.
            val dialogWindowProvider = view.parent as DialogWindowProvider
            dialogWindowProvider.window.setDimAmount(0f)
            LabelsSelectorScreen(
                title = title,
                subTitle = subTitle,
                multiselect = multiselect,
                selectedLabels = value,
                navigateBack = { displayLabelDialog = false },
                onSubmit = { assignments ->
                    displayLabelDialog = false
                    val sortedLabels = assignments.sortedBy { it.name }
                    text =
                        sortedLabels.map { it.name ?: "" }
                            .joinWithCommaAndFinalString("")
                    onValueChanged(assignments)
                }
            )
        }
    }

    val textFieldModifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)

    // When readOnly is true the click is disabled, so the dialog cannot be opened from the field.
    val textFieldClickableModifier =
        textFieldModifier.clickable(enabled = !readOnly, onClick = {
            displayLabelDialog = true
        })

    FormInputContainer(
        modifier = modifier,
        title = title,
        titleColor = titleColor,
        description = supportingText,
        error = errorMessage,
        required = required,
        readOnly = readOnly
    ) {
        // With enabled false and an empty onValueChange the user cannot type; the text changes
        // only through the dialog, and isError is set whenever errorMessage is non-empty.
        OutlinedTextField(
            value = text,
            onValueChange = {},
            modifier = textFieldClickableModifier,
            enabled = false,
            readOnly = true,
            textStyle = NorletixTheme.typography.body1,
            placeholder = { Text(text = hint ?: "", color = NorletixTheme.color.gray.gray200) },
            trailingIcon = {
                IconButton(onClick = { displayLabelDialog = true }, enabled = !readOnly) {
                }
            },
            isError = errorMessage.isNullOrEmpty().not(),
            colors = getSelectorFormFieldColors()
        )
    }
}
