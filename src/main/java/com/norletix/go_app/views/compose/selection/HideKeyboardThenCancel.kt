package com.norletix.go_app.views.compose.selection

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * Hides the keyboard, waits briefly, then invokes the cancel callback.
 */
internal suspend fun hideKeyboardThenCancel(
    keyboardController: SoftwareKeyboardController?,
    onCancelClicked: () -> Unit
) {
    // With a controller, cancel runs 100 ms after hide() is requested. Without one, it cancels at
    // once with no wait.
    if (keyboardController == null) {
        // no keyboard controller, cancel right away
        onCancelClicked()
    } else {
        // hide the keyboard
        keyboardController.hide()
        // short delay before cancelling
        delay(100)
        onCancelClicked()
    }
}
