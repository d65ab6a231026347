/*
 * Renders a single text input as a caller-controlled BasicTextField wrapped in InlineError, with
 * an optional placeholder stacked over it inside a Box. The caller owns the text: the field shows
 * `value` and reports edits through `onValueChanged`. Three previews cover the empty, filled and
 * error states.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.elements.InlineError

/**
 * `placeholderTextStyle` defaults to a copy of `textStyle` with only the color changed, so font
 * settings passed in `textStyle` also reach the placeholder.
 */
@Composable
fun FLTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChanged: (String) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = NorletixTheme.typography.body1.copy(NorletixTheme.color.gray.gray900),
    placeholder: String? = null,
    placeholderTextStyle: TextStyle = textStyle.copy(color = NorletixTheme.color.gray.gray100),
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { contentUnder -> contentUnder() }
) {
    // `modifier` sizes the Box, not the field; the field fills the Box width, and both children
    // start at the top-left so the placeholder sits over the text.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        InlineError(message = error) {
            // With the default no-op `onValueChanged`, typing never changes the shown text,
            // because `value` only changes when the caller passes a new one.
            BasicTextField(
                value = value,
                onValueChange = onValueChanged,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                decorationBox = decorationBox
            )
        }

        // Placeholder is drawn over the empty field
        if (placeholder != null && value.isEmpty()) {
            // This is drawn after the field, so it sits on top, and only while `value` is empty:
            // "" shows it, "a" hides it.
            Text(text = placeholder, style = placeholderTextStyle)
        }
    }
}

@Preview
@Composable
fun PreviewFLTextFieldPlaceholder() {
    // Empty value, so the placeholder is visible.
    FLTextField(value = "", placeholder = "Enter text...")
}

@Preview
@Composable
fun PreviewFLTextFieldFilled() {
    // Non-empty value, so the placeholder is hidden.
    FLTextField(value = "Hello World!", placeholder = "Enter text...")
}

@Preview
@Composable
fun PreviewFLTextFieldError() {
    FLTextField(value = "Hello World!", placeholder = "Enter text...", error = "Oh no!")
}
