package com.norletix.go_app.features.camera

import kotlinx.coroutines.flow.FlowCollector

import androidx.camera.core.CameraSelector

/**
 * Casts [value] to a [CameraScreenContract.State] and emits its camera selector to the wrapped
 * collector.
 */
public class CameraFragmentSetupListenersInlinedMap3Collector<T>(
    private val collector: FlowCollector<CameraSelector>,
) : FlowCollector<T> {
  /**
   * The cast fails on null or any other type, so upstream must emit only State values.
   */
  public override suspend fun emit(`value`: T) {
    collector.emit((value as CameraScreenContract.State).cameraSelector)
  }
}
