/*
 * Hides the modal bottom sheet, suspending on the sheet state's hide call until the sheet has
 * closed.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

private class CloseSheetAction(private val sheetState: ModalBottomSheetState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
