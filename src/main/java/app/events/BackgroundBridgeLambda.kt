/*
 * Holds a bridge and timestamp; invoking it reports backgrounding to that bridge at that time.
 */
package app.events

import io.heap.core.api.plugin.contract.RuntimeBridge
import java.util.Date

internal class BackgroundBridgeLambda(
  private val bridge: RuntimeBridge,
  private val timestamp: Date
) {

  suspend operator fun invoke() {
    bridge.onApplicationBackgrounded(timestamp)
  }
}
