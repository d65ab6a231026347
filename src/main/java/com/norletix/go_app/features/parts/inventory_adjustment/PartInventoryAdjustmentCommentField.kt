/*
 * Draws a full-width text field that shows the state's comment, or an empty string when it is
 * null. Each edit is reported as an UpdateComment event instead of being kept in the field.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.norletix.go.common.ui.views.FLTextField
import com.norletix.go_app.R
import app.theme.ThemeAccessor

// Comment input of the adjustment form; "Done" on the keyboard clears focus.
internal class PartInventoryAdjustmentCommentField(
    private val state: PartInventoryAdjustmentState.Display,
    private val focusManager: FocusManager,
    private val onEvent: (PartInventoryAdjustmentEvent) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        FLTextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.comment.orEmpty(),
            placeholder = stringResource(R.string.part_inventory_adjustment_placeholder_comment),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            textStyle = ThemeAccessor.typography.copy.copy(color = ThemeAccessor.colors.text.copy.ink),
            onValueChanged = { onEvent(PartInventoryAdjustmentEvent.UpdateComment(it)) }
        )
    }
}
