/*
 * Keeps the flash button icon and the camera's capture use case in step with a flash-mode flow,
 * collected only while the lifecycle is at least the given state. Each value selects one of three
 * icons, and the fragment's camera use cases are rebound only when no capture use case exists yet
 * or its flash mode differs.
 */
package com.norletix.go_app.features.camera

import androidx.camera.core.ImageCapture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.R
import com.fullstory.FS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FlashModeCollector(val fragment: CameraFragment, val scope: CoroutineScope) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // A value outside the three ImageCapture modes leaves the icon as it is but can still
        // trigger a rebind below.
        when (value) {
            ImageCapture.FLASH_MODE_AUTO -> FS.Resources_setImageResource(fragment.binding.flashBtn, R.drawable.ic_bolt)
            ImageCapture.FLASH_MODE_ON -> FS.Resources_setImageResource(fragment.binding.flashBtn, R.drawable.ic_bolt_fill)
            ImageCapture.FLASH_MODE_OFF -> FS.Resources_setImageResource(fragment.binding.flashBtn, R.drawable.ic_bolt_off)
        }

        // Rebind only when the current capture use case doesn't already use this flash mode
        val capture = fragment.imageCapture
        // For example, FLASH_MODE_ON arriving while the capture uses FLASH_MODE_OFF rebinds, while
        // FLASH_MODE_ON arriving again does not.
        if (capture == null || capture.flashMode != value)
            fragment.bindCameraUseCases()
    }
}

fun CameraFragment.collectFlashMode(lifecycle: LifecycleOwner, state: Lifecycle.State, flow: Flow<Int>) {
    lifecycle.lifecycleScope.launch {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(FlashModeCollector(this@collectFlashMode, this))
        }
    }
}
