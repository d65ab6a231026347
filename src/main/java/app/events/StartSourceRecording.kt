/*
 * Starts recording on the source held in a map entry, then replays foreground callbacks unless the
 * outcomes suppress them.
 */
package app.events

import app.activity.ActivityInfo
import app.state.Outcomes
import app.state.RecordingState
import io.heap.core.api.plugin.contract.Source
import java.util.Date

internal suspend fun startSourceRecording(
  entry: Map.Entry<String, Source>,
  state: RecordingState,
  outcomes: Outcomes,
  appForegrounded: Boolean,
  timestamp: Date,
  currentActivity: ActivityInfo?
) {
  val source = entry.value
  source.onStartRecording(state.options)
  // onStartRecording has already run here, so suppression only skips the foreground callbacks.
  if (outcomes.suppressForegroundEvents) {
    return
  }
  if (appForegrounded) {
    source.onApplicationForegrounded(timestamp)
  }
  // The activity callback runs only when there is a current activity, and after the application
  // callback.
  currentActivity?.let {
    source.onActivityForegrounded(it, timestamp)
  }
}
