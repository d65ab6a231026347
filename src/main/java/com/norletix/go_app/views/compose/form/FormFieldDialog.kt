/*
 * A modal dialog for editing one text value. The dialog holds the edited text and the current
 * validation error in saveable state. Each change from the private text field passes an optional
 * regex filter and then an optional validator. OK hands the current text to onSave and is disabled
 * while an error is present, and Cancel or a dismiss request calls onDismiss. The text field owns
 * no value state, only its focus state, and reports every change back to the dialog.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLButton

/**
 * The aliases don't all win the same way. fieldValue and onConfirm take priority over initialValue
 * and onSave, while suffix, regex and validator take priority over textSuffix, regexMatch and
 * customValidation. For example, initialValue "5" with fieldValue "7" starts the field at "7", but
 * suffix "a" with textSuffix "b" shows "a".
 */
@Composable
fun FormFieldDialog(
    title: String,
    initialValue: String = "",
    onDismiss: () -> Unit,
    onSave: (String) -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Text,
    suffix: String? = null,
    regex: Regex? = null,
    validator: ((String) -> UiText?)? = null,
    fieldValue: String? = null,
    onConfirm: ((String) -> Unit)? = null,
    textSuffix: String? = null,
    regexMatch: Regex? = null,
    customValidation: ((String) -> UiText?)? = null,
) {
    // fieldValue, onConfirm, textSuffix, regexMatch and customValidation are other names for
    // initialValue, onSave, suffix, regex and validator.
    val initialValue = fieldValue ?: initialValue
    val onSave = onConfirm ?: onSave
    val suffix = suffix ?: textSuffix
    val regex = regex ?: regexMatch
    val validator = validator ?: customValidation
    // The initial value is read only on first composition and is kept across recreation, so a
    // later change to initialValue or fieldValue does not reset text the user has typed.
    val value = rememberSaveable { mutableStateOf(initialValue) }
    // The error starts as null even if the initial text would fail the validator, so OK stays
    // enabled until the first accepted edit sets an error.
    val errorState = rememberSaveable { mutableStateOf<UiText?>(null) }
    val colors = NorletixTheme.color

    // Because onClick only calls onSave, the dialog stays up after OK unless the caller removes it
    // from composition.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            FLButton(
                text = stringResource(R.string.ok_plain_text),
                onClick = { onSave(value.value) },
                enabled = errorState.value == null,
                elevation =
                    ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                    ),
                shape = RoundedCornerShape(32.dp),
                height = 40.dp,
                backgroundColor = colors.green.core
            )
        },
        dismissButton = {
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier.Companion.height(40.dp),
                border = BorderStroke(2.dp, colors.gray.gray100),
            ) {
                Text(stringResource(R.string.cancel_plain_text))
            }
        },
        title = {
            Box(
                modifier = Modifier.Companion.fillMaxWidth(),
                contentAlignment = Alignment.Companion.Center,
            ) {
                Text(
                    text = title,
                    color = colors.gray.gray900,
                    style = NorletixTheme.typography.title2,
                )
            }
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start,
            ) {
                // The dialog owns the value, and the field only displays it and proposes changes
                // through onValueChange.
                TireDetailTextField(
                    value = value.value,
                    onValueChange = {
                        if (regex == null || it.matches(regex) || it.isBlank()) {
                            // A change is kept only when there is no regex, the whole string
                            // matches it, or the text is blank. Rejected input leaves both text
                            // and error unchanged, so the field keeps showing the old text. With
                            // regex \d+ and text "3", typing "3a" is dropped, but deleting back to
                            // "" is accepted because it is blank.
                            value.value = it
                            // Only accepted text is validated, and with no validator the error is
                            // reset to null, which keeps OK enabled.
                            errorState.value = validator?.invoke(it)
                        }
                    },
                    keyboardType = keyboardType,
                    suffix = suffix,
                )
                // The non-null check in the same composition is what makes the !! below hold.
                if (errorState.value != null) {
                    Text(
                        text = errorState.value!!.asString(),
                        modifier =
                            Modifier.Companion
                                .fillMaxWidth()
                                .padding(top = 8.dp),
                        color = colors.red.core,
                        style = NorletixTheme.typography.caption,
                        textAlign = TextAlign.Companion.Center,
                    )
                }
            }
        },
        containerColor = colors.white,
    )
}

@Preview(showBackground = true)
@Composable
private fun FormFieldDialogPreview() {
    // Renders the dialog with a numeric-looking starting value and a suffix, with no regex or
    // validator, so any input is accepted.
    FormFieldDialog(
        title = "Tire Pressure",
        initialValue = "32",
        onDismiss = {},
        onSave = {},
        suffix = "/32 in",
    )
}

@Composable
private fun TireDetailTextField(
    value: String,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType,
    suffix: String?,
) {
    val focusManager = LocalFocusManager.current
    val focusedState = remember { mutableStateOf<FocusState?>(null) }
    val colors = NorletixTheme.color

    // Focus changes are only recorded, and the field itself never alters value. It forwards raw
    // input to the caller, which may ignore it.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier =
            Modifier.Companion
                .onFocusChanged {
                    focusedState.value = it
                }.padding(horizontal = 16.dp)
                .fillMaxWidth(),
        textStyle =
            LocalTextStyle.current.copy(
                color = colors.gray.gray900,
                textAlign = TextAlign.Companion.End,
            ),
        suffix = suffix?.let {
            {
                // The suffix slot lambda is built only when suffix is non-null, so a null suffix
                // passes null and no suffix area is drawn.
                Text(
                    text = it,
                    color = NorletixTheme.color.gray.gray400,
                    style = NorletixTheme.typography.body1,
                )
            }
        },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        singleLine = true,
        shape = RoundedCornerShape(32.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.green.core,
            unfocusedBorderColor = colors.gray.gray100,
            cursorColor = colors.green.core,
            focusedLabelColor = colors.gray.gray900,
        )
    )
}
