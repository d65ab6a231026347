package com.norletix.go_app.features.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of the zoom of each camera state emitted by [upstream].
 */
public class CameraFragmentSetupListenersInlinedMap4(
    private val upstream: Flow<*>,
) : Flow<CameraScreenContract.State.Zoom> {
  /**
   * Unchanged zoom values are emitted again for every upstream state, with no filtering.
   */
  public override suspend fun collect(collector: FlowCollector<CameraScreenContract.State.Zoom>) {
    upstream.collect(CameraFragmentSetupListenersInlinedMap4Collector<Any?>(collector))
  }
}
