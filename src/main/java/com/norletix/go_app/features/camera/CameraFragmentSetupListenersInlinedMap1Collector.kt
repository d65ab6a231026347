package com.norletix.go_app.features.camera

import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts [value] to a [CameraScreenContract.State] and emits its showingPreview flag to the
 * wrapped collector.
 */
public class CameraFragmentSetupListenersInlinedMap1Collector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  /**
   * A null or non-State value makes the cast throw, which ends the whole collection.
   */
  public override suspend fun emit(`value`: T) {
    collector.emit((value as CameraScreenContract.State).showingPreview)
  }
}
