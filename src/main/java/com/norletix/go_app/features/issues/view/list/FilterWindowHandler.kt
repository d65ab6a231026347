/*
 * Two suspend entry points close the issues filter bottom sheet, one for the done button and one
 * for cancel. Each takes the draft option map, the event callbacks, the sheet state and the flags
 * for sheet visibility and clear-all, then hands them to applyFilterSheet or hideFilterSheet. The
 * helpers do the actual work. Callers must call these from a coroutine.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.norletix.go_app.features.issues.view.IssuesNavEvent
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Closes the issues filter sheet from its buttons: done applies the draft choices, cancel drops
 * them. The clear-all flag goes with the applied choices.
 */
@OptIn(ExperimentalMaterialApi::class)
internal object FilterWindowHandler {
    /**
     * The arguments are reordered for applyFilterSheet, with onEvent before the options. A new
     * MutableState set to false, held by no caller, fills the fifth slot, so any write to it stays
     * inside this call.
     */
    suspend fun closeAndDoneFilterSheet(
        onNavEvent: (IssuesNavEvent) -> Unit,
        updatedFilterOptions: SnapshotStateMap<String, SelectorSheetOption>,
        onEvent: (IssueListEvent) -> Unit,
        sheetState: ModalBottomSheetState,
        showSheet: MutableState<Boolean>,
        filterSheetClearAllSelected: MutableState<Boolean>,
    ) = applyFilterSheet(
        onNavEvent, onEvent, updatedFilterOptions, sheetState, mutableStateOf(false), filterSheetClearAllSelected, showSheet
    )

    /**
     * The arguments go to hideFilterSheet in the order received; the draft map and clear-all flag
     * are passed along with them, unlike on the done path.
     */
    suspend fun closeAndCancelFilterSheet(
        onNavEvent: (IssuesNavEvent) -> Unit,
        updatedFilterOptions: SnapshotStateMap<String, SelectorSheetOption>,
        onEvent: (IssueListEvent) -> Unit,
        sheetState: ModalBottomSheetState,
        showSheet: MutableState<Boolean>,
        filterSheetClearAllSelected: MutableState<Boolean>,
    ) = hideFilterSheet(onNavEvent, updatedFilterOptions, onEvent, sheetState, showSheet, filterSheetClearAllSelected)
}
