package com.norletix.go_app.features.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the flash mode of each camera state emitted by [upstream].
 */
public class CameraFragmentSetupListenersInlinedMap2(
    private val upstream: Flow<*>,
) : Flow<Int> {
  /**
   * Collection is unbuffered, so a slow downstream collector suspends upstream's emit until it
   * returns.
   */
  public override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(CameraFragmentSetupListenersInlinedMap2Collector<Any?>(collector))
  }
}
