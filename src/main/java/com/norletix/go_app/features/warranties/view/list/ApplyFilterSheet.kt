/*
 * Commits the filter choices staged in the bottom sheet. It restores the bottom navigation and
 * clears the assignment warning flag. It sends the staged options and the clear-all flag as one
 * apply event, then resets the staging state and suspends while the sheet hides.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import timber.log.Timber

suspend fun applyFilterSheet(
    onNavEvent: (WarrantyNavEvent) -> Unit,
    onEvent: (WarrantyListEvent) -> Unit,
    updatedFilterOptions: SnapshotStateMap<String, SelectorSheetOption>,
    sheetState: ModalBottomSheetState,
    showSheet: MutableState<Boolean>,
    filterSheetClearAllSelected: MutableState<Boolean>,
    shownAssignmentWarning: MutableState<Boolean>,
) {
    try {
        onNavEvent(WarrantyNavEvent.ShowHideBottomNav(true))
        shownAssignmentWarning.value = false
        // The options are copied with toMap before the staging map is cleared below, so the event
        // keeps the selections.
        onEvent(
            WarrantyListEvent.FilterSheetApply(
                options = updatedFilterOptions.toMap(),
                filterSheetClearAllSelected = filterSheetClearAllSelected.value,
            ),
        )
        updatedFilterOptions.clear()
        showSheet.value = false
        filterSheetClearAllSelected.value = false
        sheetState.hide()
    } catch (e: Exception) {
        // A failure in any step, including the suspending hide, is logged and not rethrown.
        Timber.e(e)
    }
}
