/*
 * Removes a global layout listener from the view's tree observer when a Compose disposable effect
 * leaves composition, as that effect's returned result.
 */
package com.norletix.go_app.features.comments

import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.DisposableEffectResult

class GlobalLayoutListenerDisposable(
	private val view:View,
	private val listener:ViewTreeObserver.OnGlobalLayoutListener
) : DisposableEffectResult {
	override fun dispose() = view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}
