/*
 * Waits 500 milliseconds, then asks the software keyboard, when one exists, to show.
 */
package com.norletix.go_app.features.meter_entries.form

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

private suspend fun showKeyboardAfterDelay(keyboardController: SoftwareKeyboardController?) {
    delay(500)
    keyboardController?.show()
}
