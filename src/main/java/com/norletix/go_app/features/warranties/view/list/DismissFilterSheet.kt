/*
 * Runs the same steps, in the same order, as the cancel path: it restores the bottom navigation,
 * resets the staged options and clear-all flag, reports a cancellation, and hides the sheet.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

suspend fun dismissFilterSheet(
    onNavEvent: (WarrantyNavEvent) -> Unit,
    updatedFilterOptions: SnapshotStateMap<String, SelectorSheetOption>,
    onEvent: (WarrantyListEvent) -> Unit,
    sheetState: ModalBottomSheetState,
    showSheet: MutableState<Boolean>,
    filterSheetClearAllSelected: MutableState<Boolean>,
) {
    onNavEvent(WarrantyNavEvent.ShowHideBottomNav(true))
    showSheet.value = false
    filterSheetClearAllSelected.value = false
    updatedFilterOptions.clear()
    onEvent(WarrantyListEvent.FilterSheetCancelled)
    // Hiding comes last, so every reset and the event happen before the coroutine suspends.
    sheetState.hide()
}
