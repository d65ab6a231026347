/*
 * Dismisses the filter bottom sheet without applying it. The bottom navigation comes back and
 * pending selections and the clear-all flag are dropped. The list is then told the sheet was
 * cancelled, and the call suspends until hide() returns.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.norletix.go_app.features.issues.view.IssuesNavEvent
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun hideFilterSheet(
    onNavEvent: (IssuesNavEvent) -> Unit,
    updatedFilterOptions: SnapshotStateMap<String, SelectorSheetOption>,
    onEvent: (IssueListEvent) -> Unit,
    sheetState: ModalBottomSheetState,
    showSheet: MutableState<Boolean>,
    filterSheetClearAllSelected: MutableState<Boolean>
) {
    onNavEvent(IssuesNavEvent.ShowHideBottomNav(true))
    showSheet.value = false
    filterSheetClearAllSelected.value = false
    updatedFilterOptions.clear()
    onEvent(IssueListEvent.FilterSheetCancelled)
    // There is no try here, so an exception from hide() reaches the caller.
    sheetState.hide()
}
