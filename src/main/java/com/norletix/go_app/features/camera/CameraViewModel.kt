/*
 * Keeps the camera screen state in a StateFlow and changes it only through onEvent. Each event
 * applies one atomic update that copies the current State with a single field replaced. The output
 * Uri is read once from the saved state at construction and never changes after that.
 */
package com.norletix.go_app.features.camera

import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

class CameraViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) :
    ViewModel(), CameraScreenContract {
    /**
     * Neither property has an initializer; the init block assigns both.
     */
    private val _state: MutableStateFlow<CameraScreenContract.State>
    override val state: StateFlow<CameraScreenContract.State>

    override fun onEvent(event: CameraScreenContract.Event) {
        when (event) {
            is CameraScreenContract.Event.SetShowingPreview -> _state.update {
                it.copy(showingPreview = event.isShowing)
            }

            // Cycles auto -> on -> off -> auto
            CameraScreenContract.Event.ToggleFlashMode -> _state.update {
                // Any value other than AUTO or ON, including OFF, falls back to AUTO.
                val flashMode = when (it.flashMode) {
                    ImageCapture.FLASH_MODE_AUTO -> ImageCapture.FLASH_MODE_ON
                    ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_OFF
                    else -> ImageCapture.FLASH_MODE_AUTO
                }
                it.copy(flashMode = flashMode)
            }

            CameraScreenContract.Event.ToggleCamera -> _state.update {
                // Only the default back selector counts as back, so any other selector switches to
                // back.
                val selector = if (it.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                it.copy(cameraSelector = selector)
            }

            is CameraScreenContract.Event.SetZoom -> _state.update {
                it.copy(zoom = event.zoom)
            }
        }
    }

    init {
        // Throws if the "output" key is missing, so whatever opens this screen must supply a Uri
        // under that key.
        val uri = savedStateHandle.get<Uri>("output") ?: throw IllegalStateException("Uri is null")
        _state = MutableStateFlow(CameraScreenContract.State(uri = uri))
        state = _state
    }
}
