package com.norletix.go_app.views.compose.selection

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

/**
 * Hides the keyboard, waits briefly, then invokes the apply callback.
 */
internal suspend fun hideKeyboardThenApply(
    keyboardController: SoftwareKeyboardController?,
    onApplyClicked: () -> Unit
) {
    // With a controller, apply runs 100 ms after hide() is requested. Without one, it applies
    // immediately.
    if (keyboardController == null) {
        // no keyboard controller, apply right away
        onApplyClicked()
    } else {
        // hide the keyboard
        keyboardController.hide()
        // short delay before applying
        delay(100)
        onApplyClicked()
    }
}
