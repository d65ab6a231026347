/*
 * Tells a runtime bridge to stop recording.
 */
package app.events

import io.heap.core.api.plugin.contract.RuntimeBridge

internal suspend fun stopBridgeRecording(runtimeBridge: RuntimeBridge) {
  runtimeBridge.onStopRecording()
}
