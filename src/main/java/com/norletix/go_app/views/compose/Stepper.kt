/*
 * Numeric stepper composable: a minus button, an editable number field and a plus button in one
 * row, with an optional label underneath. The caller owns the number and receives every change
 * through onValueChange. The field's text is local state that is rebuilt whenever value changes.
 * Button taps report value minus or plus step. Typed text and focus changes both go through
 * updateQuantity, which filters the text and reports any parsed number that differs from value.
 */
package com.norletix.go_app.views.compose

import com.norletix.go.common.extensions.format
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Whole-string pattern used with matches: an optional minus sign, any digits, an optional dot and
 * at most one digit after it. So "-12.5" passes and "12.55" fails, while "-" passes but does not
 * parse to a number.
 */
val SignedDoubleFilter = Regex("[-]?[\\d]*[.]?[\\d]?")

@Composable
fun Stepper(
    value: Double,
    onValueChange: (Double) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = true,
    step: Double = 1.0,
    filter: Regex = SignedDoubleFilter,
    iconColor: Color = NorletixTheme.color.green.brand,
    textStyle: TextStyle = NorletixTheme.typography.largeTitle.copy(color = NorletixTheme.color.ink),
    labelStyle: TextStyle = NorletixTheme.typography.body2.copy(color = NorletixTheme.color.pencilOnPaper)
) {
    val focusManager = LocalFocusManager.current
    // Keyed on value, so any change from the buttons or from the caller replaces whatever text was
    // typed with the formatted value.
    val text = remember(value) { mutableStateOf(value.format("0.#")) }

    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(
                onClick = { onValueChange(value.minus(step)) },
                enabled = enabled,
                modifier = Modifier.size(40.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_minus_circle),
                    contentDescription = "Circled minus sign",
                    tint = iconColor,
                )
            }
            BasicTextField(
                modifier = Modifier.onFocusChanged { updateQuantity(filter, value, onValueChange, text, value.format("0.#")) },
                value = text.value,
                onValueChange = { newText ->
                    updateQuantity(filter, value, onValueChange, text, newText)
                },
                readOnly = !enabled,
                singleLine = true,
                textStyle = textStyle.copy(textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                keyboardActions = KeyboardActions(
                    onDone = { focusManager.clearFocus() }
                )
            )
            IconButton(
                onClick = { onValueChange(value.plus(step)) },
                enabled = enabled,
                modifier = Modifier.size(40.dp),
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_add_circle),
                    contentDescription = "Circled plus sign",
                    tint = iconColor
                )
            }
        }
        if (label != null) {
            Text(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                text = label,
                style = labelStyle,
            )
        }
    }
}

/**
 * The four previews cover a label, no label, a fractional value and all defaults.
 */
@Preview(
    name = "Stepper",
    showBackground = true,
    backgroundColor = 0xFFEDF1F2
)
@Composable
private fun PreviewStepper() {
    Stepper(value = 63.0, onValueChange = {}, label = "Quantity Label", enabled = true)
}

@Preview(
    name = "Stepper — No Label",
    showBackground = true,
    backgroundColor = 0xFFEDF1F2
)
@Composable
private fun PreviewStepperNoLabel() {
    Stepper(value = 63.0, onValueChange = {}, enabled = true)
}

@Preview(
    name = "Stepper — No Title",
    showBackground = true,
    backgroundColor = 0xFFEDF1F2
)
@Composable
private fun PreviewStepperNoTitle() {
    Stepper(value = 63.5, onValueChange = {}, label = "Quantity Label", enabled = true)
}

@Preview(
    name = "Stepper — Minimal",
    showBackground = true,
    backgroundColor = 0xFFEDF1F2
)
@Composable
private fun PreviewStepperMinimal() {
    Stepper(value = 0.0, onValueChange = {})
}

// Keeps the new text only if it matches the filter, then reports the parsed number when it differs from the current value.
private fun updateQuantity(
    filter: Regex,
    value: Double,
    onValueChange: (Double) -> Unit,
    text: MutableState<String>,
    newText: String
) {
    // For example, typing a second decimal digit so that "63.5" becomes "63.55" fails the filter,
    // and "63.5" stays.
    text.value = if (filter.matches(newText)) newText else text.value
    // Text that does not parse, such as "-", yields null, so nothing is reported.
    val number = text.value.toDoubleOrNull()
    // Equal numbers are skipped so that repeated text for the same number does not call back. For
    // example, "63." parses to 63.0, which equals value 63.0 and is skipped, while "6" from "63"
    // reports 6.0.
    if (number != null && number != value) {
        onValueChange(number)
    }
}
