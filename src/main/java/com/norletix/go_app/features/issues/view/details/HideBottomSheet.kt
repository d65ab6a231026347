package com.norletix.go_app.features.issues.view.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.norletix.go_app.features.issues.view.IssuesNavEvent

/**
 * Hides the provided bottom sheet and fires the navigation event to show the bottom navigation bar
 * @param onNavEvent Callback to run a navigation event
 * @param sheetState The state for the Material bottom sheet being hidden
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun hideBottomSheet(
    onNavEvent: (IssuesNavEvent) -> Unit,
    sheetState: ModalBottomSheetState,
) {
    // The bar is shown before hide() suspends, so it reappears while the sheet animates away
    // rather than afterwards.
    onNavEvent(IssuesNavEvent.ShowHideBottomNav(show = true))
    return sheetState.hide()
}
