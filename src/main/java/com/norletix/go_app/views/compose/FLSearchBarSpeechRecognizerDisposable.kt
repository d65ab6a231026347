/*
 * Wraps a SpeechRecognizer so a DisposableEffect destroys it when the effect leaves composition.
 */
package com.norletix.go_app.views.compose

import android.speech.SpeechRecognizer
import androidx.compose.runtime.DisposableEffectResult

class FLSearchBarSpeechRecognizerDisposable(
    private val speechRecognizer: SpeechRecognizer
): DisposableEffectResult {

    override fun dispose() {
        speechRecognizer.destroy()
    }
}
