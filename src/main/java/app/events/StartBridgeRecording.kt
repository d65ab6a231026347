/*
 * Tells a runtime bridge that recording has started, then replays foreground callbacks unless the
 * outcomes suppress them.
 */
package app.events

import app.activity.ActivityInfo
import app.state.Outcomes
import app.state.RecordingState
import io.heap.core.api.plugin.contract.RuntimeBridge
import java.util.Date

internal suspend fun startBridgeRecording(
  runtimeBridge: RuntimeBridge,
  state: RecordingState,
  outcomes: Outcomes,
  appForegrounded: Boolean,
  timestamp: Date,
  currentActivity: ActivityInfo?
) {
  runtimeBridge.onStartRecording(state.options)
  // This check comes after onStartRecording, so a suppressed bridge still starts recording but
  // gets no foreground callbacks.
  if (outcomes.suppressForegroundEvents) {
    return
  }
  if (appForegrounded) {
    runtimeBridge.onApplicationForegrounded(timestamp)
  }
  // The activity callback runs only when there is a current activity, and after the application
  // callback.
  currentActivity?.let {
    runtimeBridge.onActivityForegrounded(it, timestamp)
  }
}
