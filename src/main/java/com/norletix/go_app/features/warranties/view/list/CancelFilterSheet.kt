/*
 * Abandons the filter sheet. It restores the bottom navigation and drops the staged options and
 * clear-all flag without applying them. It then reports a cancellation event and suspends while
 * the sheet hides.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

suspend fun cancelFilterSheet(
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
    // The event is sent after staging is cleared, so a handler reading the shared map sees it
    // empty.
    onEvent(WarrantyListEvent.FilterSheetCancelled)
    sheetState.hide()
}
