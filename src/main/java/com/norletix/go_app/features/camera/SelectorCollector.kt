/*
 * Rebinds the fragment's camera use cases on every CameraSelector emission, collected only while
 * the lifecycle is at least the given state.
 */
package com.norletix.go_app.features.camera

import androidx.camera.core.CameraSelector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class SelectorCollector(val fragment: CameraFragment, val scope: CoroutineScope) : FlowCollector<CameraSelector> {
    override suspend fun emit(value: CameraSelector) {
        // The emitted selector is not read here, and the rebind runs unconditionally, so a
        // repeated selector value also rebinds.
        fragment.bindCameraUseCases()
    }
}

fun CameraFragment.collectSelector(lifecycle: LifecycleOwner, state: Lifecycle.State, flow: Flow<CameraSelector>) {
    lifecycle.lifecycleScope.launch {
        // If the flow replays its latest value, each return to the state rebinds again.
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(SelectorCollector(this@collectSelector, this))
        }
    }
}
