/*
 * Forwards a UI state, an alert renderer and seven callbacks to MeterEntryFormContent unchanged,
 * and holds tag strings that tests can use to find nodes. Each callback defaults to a no-op, so a
 * caller passes only the handlers it checks.
 */
package com.norletix.go_app.features.meter_entries.form

import androidx.compose.runtime.Composable
import com.norletix.go_app.view_models.meter_entry.MeterEntryFormViewModel

object MeterEntryFormScreenTestHelper {
    const val MeterFormContentTestTag = "MeterFormContentTestTag"
    const val MeterEntryFormPrimaryContentTestTag = "MeterEntryFormPrimaryContentTestTag"
    const val MeterEntryFormSecondaryContentTestTag = "MeterEntryFormSecondaryContentTestTag"
    const val MeterFormLoadingIndicatorTestTag = "MeterFormLoadingIndicatorTestTag"

    /**
     * Only state and alertDialog have no defaults and must always be given.
     */
    @Composable
    fun Content(
        state: MeterEntryFormViewModel.UIState,
        alertDialog: @Composable (MeterEntryFormViewModel.UIState.Alert) -> Unit,
        onCancelClick: () -> Unit = {},
        onSaveClick: () -> Unit = {},
        onDeleteClick: () -> Unit = {},
        onRetryClick: () -> Unit = {},
        onFieldPairChange: (Pair<String, String>) -> Unit = {},
        onFieldChange: (String, String) -> Unit = { _, _ -> },
        onTextChange: (String) -> Unit = {}
    ) {
        // Arguments are passed by position, so this order must match MeterEntryFormContent's
        // parameter list. Swapping two callbacks of the same type, such as onCancelClick and
        // onSaveClick, would still compile but would call the wrong handler.
        MeterEntryFormContent(
            state,
            alertDialog,
            onCancelClick,
            onSaveClick,
            onDeleteClick,
            onRetryClick,
            onFieldPairChange,
            onFieldChange,
            onTextChange
        )
    }
}
