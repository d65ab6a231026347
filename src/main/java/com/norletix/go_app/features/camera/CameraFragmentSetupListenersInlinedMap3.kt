package com.norletix.go_app.features.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.camera.core.CameraSelector

/**
 * Flow of the camera selector of each camera state emitted by [upstream].
 */
public class CameraFragmentSetupListenersInlinedMap3(
    private val upstream: Flow<*>,
) : Flow<CameraSelector> {
  /**
   * Equal selectors in a row are all passed on; nothing here drops repeated values.
   */
  public override suspend fun collect(collector: FlowCollector<CameraSelector>) {
    upstream.collect(CameraFragmentSetupListenersInlinedMap3Collector<Any?>(collector))
  }
}
