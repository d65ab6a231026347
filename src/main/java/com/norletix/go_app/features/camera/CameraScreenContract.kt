/*
 * Defines the state and events for a camera screen, where the view model takes Event values and
 * publishes an immutable State. Each event maps to a copy of State with one field changed.
 */
package com.norletix.go_app.features.camera

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel

interface CameraScreenContract :
    UnidirectionalViewModel<CameraScreenContract.State, CameraScreenContract.Event> {

    /**
     * uri has no default, so every State must be built with one.
     */
    data class State(
        val showingPreview: Boolean = false,
        val flashMode: Int = ImageCapture.FLASH_MODE_AUTO,
        val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA,
        val zoom: Zoom = Zoom.FromControl(Zoom.ZOOM_RATIO_DEFAULT),
        val uri: Uri
    ) {
        /**
         * Zoom keeps the ratio together with its source, either a control or a pinch.
         */
        sealed class Zoom(val ratio: Float) {
            class FromControl(ratio: Float) : Zoom(ratio)
            class FromPinch(ratio: Float) : Zoom(ratio)

            companion object {
                const val ZOOM_RATIO_OUT = 0.7f
                const val ZOOM_RATIO_DEFAULT = 1f
                const val ZOOM_RATIO_IN = 2f
            }
        }
    }

    sealed class Event {
        data object ToggleFlashMode : Event()
        data object ToggleCamera : Event()
        data class SetZoom(val zoom: State.Zoom) : Event()
        data class SetShowingPreview(val isShowing: Boolean) : Event()
    }
}
