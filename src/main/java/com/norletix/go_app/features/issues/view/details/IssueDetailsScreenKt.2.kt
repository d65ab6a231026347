@file:JvmName("IssueDetailsScreenKt")

package com.norletix.go_app.features.issues.view.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun dismissDeleteDialog(needsToShowDeleteDialog: MutableState<Boolean>) {
    needsToShowDeleteDialog.value = false
}

private fun confirmDelete(model: IssueDetailsViewModel, needsToShowDeleteDialog: MutableState<Boolean>) {
    // The dialog is closed before the delete event is sent, so it is gone whatever the event leads
    // to.
    needsToShowDeleteDialog.value = false
    model.onEvent(IssueDetailEvent.AdditionalActionClicked(AdditionalAction.Delete))
}

private fun dismissEditIssueToast(showEditIssueToast: MutableState<Boolean>) {
    showEditIssueToast.value = false
}

private fun dismissEditStatusToast(showEditStatusToast: MutableState<Boolean>) {
    showEditStatusToast.value = false
}

private fun dismissEditLabelsToast(showEditLabelsToast: MutableState<Boolean>) {
    showEditLabelsToast.value = false
}

private fun dismissEditAssigneeToast(showEditAssigneeToast: MutableState<Boolean>) {
    showEditAssigneeToast.value = false
}

private fun onReloadClicked(model: IssueDetailsViewModel) {
    model.onEvent(IssueDetailEvent.Reload)
}

// Reports whether the issue list has to be reloaded; only a loaded state can ask for it.
private fun notifyReloadList(state: IssueDetailsState, onReloadList: (Boolean) -> Unit) {
    onReloadList(if (state is IssueDetailsState.Success) state.reloadList else false)
}

// The sheet is never allowed to rest half expanded.
@OptIn(ExperimentalMaterialApi::class)
private fun confirmSheetValueChange(value: ModalBottomSheetValue): Boolean {
    return value != ModalBottomSheetValue.HalfExpanded
}

@OptIn(ExperimentalMaterialApi::class)
private fun showBottomSheet(
    scope: CoroutineScope,
    onSheetVisibilityChanged: (Boolean) -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    scope.launch {
        // Visibility is reported before show() suspends, so listeners already treat the sheet as
        // visible while it animates open.
        onSheetVisibilityChanged(true)
        modalBottomSheetState.show()
    }
}

@OptIn(ExperimentalMaterialApi::class)
private fun hideBottomSheet(
    scope: CoroutineScope,
    onSheetVisibilityChanged: (Boolean) -> Unit,
    modalBottomSheetState: ModalBottomSheetState
) {
    scope.launch {
        // hide() suspends until the sheet has finished closing, so the visibility flag turns false
        // only afterwards; if the scope is cancelled during hide(), the callback never runs and
        // the flag stays true.
        modalBottomSheetState.hide()
        onSheetVisibilityChanged(false)
    }
}

// Lets UI tests find composables by their test tags as resource ids.
@OptIn(ExperimentalComposeUiApi::class)
private fun SemanticsPropertyReceiver.exposeTestTagsAsResourceIds() {
    testTagsAsResourceId = true
}
