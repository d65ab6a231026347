package com.norletix.go_app.features.issues.view.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.norletix.go_app.features.issues.view.IssuesNavEvent

/**
 * Shows the provided bottom sheet and fires the navigation event to hide the bottom navigation bar
 * @param onNavEvent Callback to run a navigation event
 * @param sheetState The state for the Material bottom sheet being shown
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun showBottomSheet(
    onNavEvent: (IssuesNavEvent) -> Unit,
    sheetState: ModalBottomSheetState,
) {
    // The bar is hidden first, so it is already gone while show() suspends through the opening
    // animation.
    onNavEvent(IssuesNavEvent.ShowHideBottomNav(show = false))
    return sheetState.show()
}
