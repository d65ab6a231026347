/*
 * Stops recording on the source held in a map entry.
 */
package app.events

import io.heap.core.api.plugin.contract.Source

internal suspend fun stopSourceRecording(entry: Map.Entry<String, Source>) {
  entry.value.onStopRecording()
}
