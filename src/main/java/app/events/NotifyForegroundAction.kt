package app.events

import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.api.plugin.contract.Source
import java.util.Date
import kotlinx.coroutines.runBlocking

internal class NotifyForegroundAction(
    private val currentSources: List<Source>,
    private val currentBridges: Set<RuntimeBridge>,
    private val timestamp: Date
) : () -> Unit {

  override fun invoke() {
    // Each plugin is notified in turn, blocking until it has handled the event.
    currentSources.forEach {
      runBlocking { it.onApplicationForegrounded(timestamp) }
    }
    // Bridges are notified only after every source. runBlocking holds the calling thread
    // throughout.
    currentBridges.forEach {
      runBlocking { it.onApplicationForegrounded(timestamp) }
    }
  }
}
