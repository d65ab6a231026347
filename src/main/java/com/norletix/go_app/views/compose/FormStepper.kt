/*
 * Draws a numeric stepper: a minus button, a single-line decimal text field and a plus button in
 * one row. The composable holds no state of its own. The caller owns the value string and must
 * pass each new string from onValueChange back in as value, or nothing on screen changes. Typed
 * text goes through the formatter's cleanup before reaching the caller. Button presses add or
 * subtract step from the parsed value and send Double.toString of the result.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.transformations.DecimalFormatter
import com.norletix.go_app.views.compose.transformations.DecimalInputVisualTransformation

@Composable
fun FormStepper(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    editable: Boolean = true,
    step: Double = 1.0,
    textStyle: TextStyle = NorletixTheme.typography.body1.copy(color = NorletixTheme.color.gray.gray900),
    formatter: DecimalFormatter = DecimalFormatter(),
    width: Dp = 64.dp,
    borderColor: Color = MaterialTheme.colors.primary.copy(alpha = ContentAlpha.high),
    enabled: Boolean = true,
    tag: String = ""
) {
    // Items are packed from the start and centred vertically, so the 44dp field lines up with the
    // 40dp buttons.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read here so the keyboard's Done action can clear focus, which closes the keyboard.
        val focusManager = LocalFocusManager.current
        // Subtracts step with no lower bound, so the value can go below zero. For example, with
        // value "25.25" and step 1.0 the result is "24.25". A whole number such as "5" becomes
        // "4.0", because Double.toString is used.
        IconButton(
            onClick = {
                // A blank value can't be parsed, so stepping is skipped
                if (value.isBlank()) {
                    return@IconButton
                }
                onValueChange(
                    (value.toDouble() - step).toString()
                )
            },
            modifier = Modifier.size(40.dp),
            enabled = enabled
        ) {
            // Both buttons use the same gray900 or gray100 tint rule, keyed only on enabled.
            Icon(
                painter = painterResource(id = R.drawable.ic_minus),
                contentDescription = stringResource(R.string.cd_minus_circle),
                modifier = Modifier.size(24.dp),
                tint = if (enabled) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray100
            )
        }

        // Remembered so the same interaction source is kept across recompositions of the
        // decoration box.
        val source = remember { MutableInteractionSource() }
        // The same transformation is given to the field and to its decoration box, so both work
        // from the same displayed text.
        val transformation = DecimalInputVisualTransformation(formatter)
        // readOnly follows editable while enabled follows enabled. A read-only stepper therefore
        // still changes through its buttons, but typing is blocked.
        BasicTextField(
                value = value,
                onValueChange = { onValueChange(formatter.cleanup(it)) },
                modifier = Modifier
                    .tag(tag)
                    .height(44.dp)
                    .width(width),
                enabled = enabled,
                readOnly = !editable,
                textStyle = textStyle.copy(color = NorletixTheme.color.pencilOnPaper, textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                singleLine = true,
                visualTransformation = transformation,
                decorationBox = @Composable { innerTextField ->
                    val colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                        focusedBorderColor = borderColor,
                        unfocusedBorderColor = borderColor
                    )
                    // Focused and unfocused borders share borderColor, so the outline does not
                    // change colour when the field gains focus.
                    TextFieldDefaults.OutlinedTextFieldDecorationBox(
                        value = value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = transformation,
                        interactionSource = source,
                        colors = colors,
                        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp)
                    )
                }
            )

        // Mirrors the minus button. For example, "25.25" with step 1.0 becomes "26.25". This
        // result is also passed on without going through formatter.cleanup.
        IconButton(
            onClick = {
                if (value.isBlank()) {
                    return@IconButton
                }
                onValueChange(
                    (value.toDouble() + step).toString()
                )
            },
            modifier = Modifier.size(40.dp),
            enabled = enabled
        ) {
            // The plus icon uses the same size and tint rule as the minus icon.
            Icon(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = stringResource(R.string.menu_add),
                modifier = Modifier.size(24.dp),
                tint = if (enabled) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray100
            )
        }
    }
}

/**
 * The background colour is only used for the preview.
 */
@Preview(name = "Stepper", backgroundColor = 0xFFEDF1F2, showBackground = true)
@Composable
private fun PreviewStepper() {
    // onValueChange does nothing here, so pressing the buttons in the preview leaves "25.25"
    // unchanged.
    FormStepper(value = "25.25", onValueChange = {}, editable = true)
}
