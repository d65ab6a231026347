/*
 * Shows the current issue priority as a read-only outlined field and lets the user pick a new one
 * in a full-width dialog. Tapping the field or its arrow sets a remembered flag. While the flag is
 * set, the dialog hosts IssuePrioritySelectorScreen with the current value. Closing or submitting
 * clears the flag, and only a non-null submitted priority is passed to onValueChanged. The caller
 * owns the value and must pass the new one back in before the field shows it.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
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
import com.norletix.go_app.features.issues.domain.IssuePriority
import com.norletix.go_app.features.issues.view.priority.IssuePrioritySelectorScreen
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun PriorityFormInput(
    modifier: Modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    title: String = "",
    subTitle: String? = null,
    color: Color = NorletixTheme.color.black,
    value: IssuePriority?,
    hint: String? = null,
    helperText: String? = null,
    errorMessage: String? = null,
    isRequired: Boolean = false,
    isReadOnly: Boolean = false,
    isDisabled: Boolean = false,
    focusRequester: FocusRequester = FocusRequester(),
    label: String? = null,
    helper: String? = null,
    error: String? = null,
    required: Boolean? = null,
    onValueChanged: (IssuePriority?) -> Unit,
) {
    // label, helper, error and required are other names for title, helperText, errorMessage and
    // isRequired.
    val title = label ?: title
    // Unlike title, where label wins, here the primary name wins: helperText "A" with helper "B"
    // gives "A". The same holds for errorMessage and isRequired.
    val helperText = helperText ?: helper
    val errorMessage = errorMessage ?: error
    val isRequired = required ?: isRequired
    // Kept across recompositions. It starts false whenever this input enters composition again.
    var showDialog by remember { mutableStateOf(false) }
    if (showDialog) {
        Dialog(
            onDismissRequest = {
                showDialog = false
            },
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            )
        ) {
            // Reaches the dialog's own window through the view's parent. A dim amount of zero
            // leaves the screen behind the dialog undimmed.
            val dialogWindow = (LocalView.current.parent as DialogWindowProvider).window
            dialogWindow.setDimAmount(0.0f)
            // Backing out and submitting both close the dialog. A null submission calls nothing,
            // so this dialog cannot clear an existing priority.
            IssuePrioritySelectorScreen(
                title = title,
                subTitle = subTitle,
                priority = value,
                navigateBack = { showDialog = false },
                onSubmit = {
                    showDialog = false
                    it?.let(onValueChanged)
                }
            )
        }
    }
    FormInputContainer(
        modifier = modifier,
        title = title,
        titleColor = color,
        description = helperText,
        error = errorMessage,
        required = isRequired,
        isDisabled = isDisabled
    ) {
        // Text is the alias, else the name, else an empty string, which lets the hint placeholder
        // show when value is null. The field takes no typed input. Taps reach the clickable
        // modifier, which is off when isDisabled. isError is true only for a non-empty
        // errorMessage.
        OutlinedTextField(
            value = value?.alias ?: value?.name ?: "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .clickable(enabled = !isDisabled) {
                    showDialog = true
                },
            enabled = false,
            readOnly = true,
            textStyle = NorletixTheme.typography.body1,
            placeholder = {
                Text(
                    text = hint ?: "",
                    color = NorletixTheme.color.gray.gray200
                )
            },
            trailingIcon = {
                IconButton(onClick = { showDialog = true }, enabled = !isDisabled) {
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = null
                    )
                }
            },
            isError = errorMessage.isNullOrEmpty().not(),
            colors = getSelectorFormFieldColors()
        )
    }
}
