/*
 * Shows the modal bottom sheet, suspending until the sheet state's show call completes.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

private class OpenSheetAction(private val sheetState: ModalBottomSheetState) {
    /**
     * Open the Modal Sheet
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // This call must run inside a coroutine because show suspends.
        sheetState.show()
    }
}
