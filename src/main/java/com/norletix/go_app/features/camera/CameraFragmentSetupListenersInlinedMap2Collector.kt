package com.norletix.go_app.features.camera

import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts [value] to a [CameraScreenContract.State] and emits its flash mode to the wrapped
 * collector.
 */
public class CameraFragmentSetupListenersInlinedMap2Collector<T>(
    private val collector: FlowCollector<Int>,
) : FlowCollector<T> {
  /**
   * A value that is not a CameraScreenContract.State throws here and aborts collecting.
   */
  public override suspend fun emit(`value`: T) {
    collector.emit((value as CameraScreenContract.State).flashMode)
  }
}
