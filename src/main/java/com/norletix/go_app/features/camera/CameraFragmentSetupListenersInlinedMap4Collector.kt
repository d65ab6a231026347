package com.norletix.go_app.features.camera

import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts [value] to a [CameraScreenContract.State] and emits its zoom to the wrapped collector.
 */
public class CameraFragmentSetupListenersInlinedMap4Collector<T>(
    private val collector: FlowCollector<CameraScreenContract.State.Zoom>,
) : FlowCollector<T> {
  /**
   * A value of any other type, or null, throws and stops the collection.
   */
  public override suspend fun emit(`value`: T) {
    collector.emit((value as CameraScreenContract.State).zoom)
  }
}
