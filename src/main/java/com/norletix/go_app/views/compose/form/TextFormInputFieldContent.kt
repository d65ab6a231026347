/*
 * Draws an outlined text field whose shown text lives in a shared mutable state, and tells the
 * caller only about edits that change the text. Every setting comes in through the constructor,
 * and invoking the instance draws the field. Each edit is first written into localValue. It is
 * then compared with the caller's value, and only a text difference fires onValueChanged and
 * onValueChangedWithPosition. With showClearIcon set, a clear button empties the state and fires
 * those same callbacks, then onClearClicked. Otherwise the caller's own trailing icon is used.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme

/**
 * localValue is written by this class and can be read by whoever passed it in, while value is only
 * the snapshot that new text is compared against.
 */
@Suppress("KDocUnresolvedReference")
internal class TextFormInputFieldContent(
    private val semanticTag: String,
    private val focusRequester: FocusRequester,
    private val onFocusChanged: ((FocusState) -> Unit)?,
    private val errorMessage: String?,
    private val maxLines: Int?,
    private val disabled: Boolean,
    private val showClearIcon: Boolean,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val localValue: MutableState<TextFieldValue>,
    private val value: TextFieldValue,
    private val onValueChanged: (TextFieldValue) -> Unit,
    /**
     * [clickedPosition] is "index" of the TextField represented as [String] including the newly entered character
     * but not the previous value.
     */
    private val onValueChangedWithPosition: (currentValue: String, clickedPosition: Int) -> Unit,
    private val readonly: Boolean,
    private val textStyle: TextStyle,
    private val visualTransformation: VisualTransformation,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val singleLine: Boolean,
    private val colors: TextFieldColors,
    private val onClearClicked: () -> Unit,
    private val hint: String?,
) {
    /**
     * The operator lets callers draw the field by calling the instance like a function, which must
     * happen inside a composable context.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke() {
        // A null maxLines becomes Int.MAX_VALUE, so there is no line limit. isError turns on for
        // any non-empty errorMessage, but the message text itself is not drawn here.
        OutlinedTextField(
            value = localValue.value,
            onValueChange = { updateTextValue ->
                localValue.value = updateTextValue
                if (updateTextValue.text != value.text) {
                    // Only text is compared, so moving the cursor updates localValue without
                    // callbacks; with value "ab", tapping elsewhere fires nothing, while typing
                    // "c" fires both callbacks.
                    onValueChanged(updateTextValue)
                    // The position is the selection start after the edit, so typing "c" at the end
                    // of "ab" reports 3.
                    onValueChangedWithPosition(
                        updateTextValue.text,
                        localValue.value.selection.start,
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // Each instance gets its tag from the constructor, while the clear button is
                    // found through TextFormInputTestTags.CLEAR.
                    testTag = semanticTag

                    // ✅ REQUIRED to query from UIAutomator
                    testTagsAsResourceId = true
                }.focusRequester(focusRequester = focusRequester)
                .onFocusChanged { onFocusChanged?.invoke(it) },
            isError = errorMessage.isNullOrEmpty().not(),
            enabled = !disabled,
            readOnly = readonly,
            textStyle = textStyle,
            label = null,
            placeholder = {
                Text(
                    text = hint.orEmpty(),
                    color = NorletixTheme.color.gray.gray200,
                )
            },
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines ?: Int.MAX_VALUE,
            shape = RoundedCornerShape(8.dp),
            colors = colors,
            trailingIcon = if (showClearIcon) {
                {
                    // The slot stays present but draws nothing when the text is empty or the field
                    // is disabled or read-only.
                    if (localValue.value.text.isNotEmpty() && !disabled && !readonly) {
                        // The click resets the state first, then reports the empty text with
                        // position 0, and calls onClearClicked last, after listeners have the
                        // empty value.
                        IconButton(
                            onClick = {
                                localValue.value = TextFieldValue()
                                onValueChanged(localValue.value)
                                onValueChangedWithPosition(localValue.value.text, 0)
                                onClearClicked()
                            },
                            modifier = Modifier.testTag(TextFormInputTestTags.CLEAR)
                        ) {
                            // The icon has no content description, so tests reach the button
                            // through its test tag.
                            Icon(
                                imageVector = Icons.Filled.Close,
                                contentDescription = null
                            )
                        }
                    }
                }
            } else {
                // When showClearIcon is false, the caller's icon is passed through unchanged, and
                // a null one leaves the field with no trailing slot.
                trailingIcon
            },
        )
    }
}
