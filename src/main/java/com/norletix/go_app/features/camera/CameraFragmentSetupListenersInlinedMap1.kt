package com.norletix.go_app.features.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the showingPreview flag of each camera state emitted by [upstream].
 */
public class CameraFragmentSetupListenersInlinedMap1(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
  /**
   * Each call subscribes to upstream again; no value is cached or shared between collectors.
   */
  public override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(CameraFragmentSetupListenersInlinedMap1Collector<Any?>(collector))
  }
}
