package com.norletix.go.common.ui.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import app.theme.ColorPalette
import app.theme.ThemeAccessor

/**
 * A text field built on `BasicTextField`, with an optional placeholder and an inline error message.
 *
 * @param modifier The modifier to be applied to the container of the text field.
 * @param textFieldModifier The modifier to be applied to the text field.
 * @param alignment The alignment of the content inside the container.
 * @param value The current input.
 * @param onValueChanged A callback that executes when the value changes.
 * @param enabled Controls the enabled state of the text field.
 * @param readOnly Controls the editable state of the text field.
 * @param textStyle The text style to be applied.
 * @param placeholder The placeholder to show when value is empty.
 * @param placeholderStyle The text style of the placeholder.
 * @param errorMessage The error message to show, if any.
 * @param keyboardOptions Software keyboard options that contain configuration such as KeyboardType and
 * ImeAction.
 * @param keyboardActions When the input service emits an IME action, the corresponding callback is called.
 * @param singleLine When true, this text field becomes a single horizontally scrolling text field
 * instead of wrapping onto multiple lines. The keyboard will be informed to not show the return key
 * as the ImeAction in this mode.
 * @param maxLines The maximum height in terms of maximum number of visible lines. This parameter is
 * ignored when singleLine is true.
 * @param visualTransformation Transforms the visual representation of the input value.
 * @param cursorBrushColor The color of the brush used to draw the cursor.
 * @param decorationBox Composable that wraps the inner text field.
 */
@Composable
fun FLTextField(
    modifier: Modifier = Modifier.fillMaxWidth(),
    textFieldModifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    value: String,
    onValueChanged: (String) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = ThemeAccessor.typography.copy.copy(
        color = ColorPalette.textColor,
    ),
    placeholder: String? = null,
    placeholderStyle: TextStyle = textStyle.copy(color = ColorPalette.placeholderColor),
    errorMessage: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    cursorBrushColor: Color = ColorPalette.cursorColor,
    decorationBox: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField -> innerTextField() },
) {
    // The placeholder is a sibling drawn after the field, so it sits on top of it and is placed
    // only by this Box's contentAlignment. Padding in textFieldModifier or layout inside
    // decorationBox does not move it.
    Box(modifier = modifier, contentAlignment = alignment) {
        // Only the field is wrapped, so the error message is tied to the input while the
        // placeholder stays outside InlineError.
        InlineError(text = errorMessage) {
            // The cursor color is wrapped in a SolidColor brush here, so callers pass a plain
            // Color.
            BasicTextField(
                value = value,
                onValueChange = onValueChanged,
                modifier = textFieldModifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = maxLines,
                visualTransformation = visualTransformation,
                cursorBrush = SolidColor(cursorBrushColor),
                decorationBox = decorationBox,
            )
        }

        // The check uses the raw value, not the visualTransformation output, so any character
        // (even a single space) hides the placeholder.
        if (placeholder != null && value.isEmpty()) {
            // By default placeholderStyle is textStyle with only the color swapped, so passing a
            // custom textStyle also restyles the placeholder unless placeholderStyle is given too.
            Text(
                text = placeholder,
                style = placeholderStyle,
            )
        }
    }
}

/**
 * An empty value with a placeholder, so the placeholder overlay is visible.
 */
@Preview(showBackground = true, name = "FLTextField - Placeholder")
@Composable
fun PreviewFLTextFieldPlaceholder() {
    FLTextField(
        value = "",
        placeholder = "Enter text...",
    )
}

/**
 * A non-empty value, so the placeholder is hidden even though one is passed.
 */
@Preview(showBackground = true, name = "FLTextField - Filled")
@Composable
fun PreviewFLTextFieldFilled() {
    FLTextField(
        value = "Hello World!",
        placeholder = "Enter text...",
    )
}

/**
 * A non-null errorMessage shows the inline error state alongside filled text.
 */
@Preview(showBackground = true, name = "FLTextField - Error")
@Composable
fun PreviewFLTextFieldError() {
    FLTextField(
        value = "Hello World!",
        placeholder = "Enter text...",
        errorMessage = "Oh no!",
    )
}
