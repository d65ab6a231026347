/*
 * Draws the inner decoration of a search text field: a box that takes up the row's leftover width
 * and shows a placeholder under the editable text while the field is empty.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

internal class FLSearchBarInputContent(
    private val rowScope: RowScope,
    private val textState: MutableState<TextFieldValue>,
    private val placeholderTextState: MutableState<String?>,
    private val placeholderText: String,
    private val textColor: Color,
    private val textStyle: TextStyle
) {
    /**
     * Receives the field's inner text composable and wraps it. with(rowScope) is needed because
     * weight is only available inside a RowScope.
     */
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) = with(rowScope) {
        // weight(1f) makes the box fill whatever width the row's other children leave free.
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.CenterStart) {
            // Read from textState on each recomposition, so the first typed character hides the
            // placeholder. The placeholder is emitted before innerTextField, so the field is drawn
            // over it.
            if (textState.value.text.isEmpty()) {
                Text(
                    text = placeholderTextState.value ?: placeholderText,
                    modifier = Modifier.testTag(FLSearchBarTestTags.FLSearchBarPlaceHolderTextTestTag),
                    color = textColor,
                    style = textStyle
                )
            }
            innerTextField()
        }
    }
}
