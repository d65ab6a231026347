/*
 * Commits the filter bottom sheet. It brings back the bottom navigation and sends the pending
 * selections with the clear-all flag to the list as one apply event. It then resets the sheet's
 * local state and suspends while the sheet hides.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.norletix.go_app.features.issues.view.IssuesNavEvent
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import timber.log.Timber

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun applyFilterSheet(
    onNavEvent: (IssuesNavEvent) -> Unit,
    onEvent: (IssueListEvent) -> Unit,
    updatedFilterOptions: SnapshotStateMap<String, SelectorSheetOption>,
    sheetState: ModalBottomSheetState,
    shownAssignmentWarning: MutableState<Boolean>,
    filterSheetClearAllSelected: MutableState<Boolean>,
    showSheet: MutableState<Boolean>
) {
    try {
        onNavEvent(IssuesNavEvent.ShowHideBottomNav(true))
        shownAssignmentWarning.value = false
        // toMap() copies the pending options, so the clear() below cannot empty the map this event
        // carries.
        onEvent(
            IssueListEvent.FilterSheetApply(
                updatedFilterOptions.toMap(),
                filterSheetClearAllSelected.value
            )
        )
        updatedFilterOptions.clear()
        showSheet.value = false
        filterSheetClearAllSelected.value = false
        sheetState.hide()
    } catch (e: Exception) {
        // Any exception thrown inside the block is logged here and not rethrown to the calling
        // coroutine.
        Timber.e(e)
    }
}
