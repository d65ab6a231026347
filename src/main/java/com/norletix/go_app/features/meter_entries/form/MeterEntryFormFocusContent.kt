/*
 * Draws the primary and secondary meter fields of a loaded form, each only when its UI state
 * exists, and moves keyboard focus to match the state's focused key. Both fields share the same
 * callbacks and are told apart by their FormKey strings, so the caller learns which field changed
 * or was cleared. Focus is moved in a LaunchedEffect after composition rather than while
 * composing.
 */
package com.norletix.go_app.features.meter_entries.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel.UIState

@Composable
fun MeterEntryFormFocusContent(
    state: UIState,
    onFocusUpdate: (Pair<String, String?>) -> Unit,
    onValueUpdate: (String, String) -> Unit,
    onCancel: (String) -> Unit,
    onDone: () -> Unit,
) {
    // The state must be UIState.Success; any other state makes this cast throw ClassCastException.
    with(state as UIState.Success) {
        // A requester is remembered only for a field that exists; the other stays null, so the
        // focus effect skips it.
        val focusRequester = if (meterEntryFormUIState.primary != null) remember { FocusRequester() } else null
        val secondaryFocusRequester = if (meterEntryFormUIState.secondary != null) remember { FocusRequester() } else null

        meterEntryFormUIState.primary?.run {
            MeterEntryField(
                modifier = Modifier.testTag("MeterEntryFormPrimaryContentTestTag"),
                key = MeterEntryFormBuilder.FormKey.METER_ENTRY.key,
                state = this,
                requester = focusRequester ?: FocusRequester(),
                onUpdate = onFocusUpdate,
                onValueUpdate = onValueUpdate,
                onClear = onCancel,
                onDone = onDone,
            )
        }

        meterEntryFormUIState.secondary?.run {
            MeterEntryField(
                modifier = Modifier.testTag("MeterEntryFormSecondaryContentTestTag"),
                key = MeterEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key,
                state = this,
                requester = secondaryFocusRequester ?: FocusRequester(),
                onUpdate = onFocusUpdate,
                onValueUpdate = onValueUpdate,
                onClear = onCancel,
                onDone = onDone,
            )
        }

        // Runs again each time focusedKey changes: a key naming one field requests focus there,
        // and any other value releases focus from both fields.
        LaunchedEffect(focusedKey) {
            if (focusedKey == MeterEntryFormBuilder.FormKey.METER_ENTRY.key) {
                focusRequester?.requestFocus()
            } else if (focusedKey == MeterEntryFormBuilder.FormKey.SECONDARY_METER_ENTRY.key) {
                secondaryFocusRequester?.requestFocus()
            } else {
                focusRequester?.freeFocus()
                secondaryFocusRequester?.freeFocus()
            }
        }
    }
}
