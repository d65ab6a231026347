/*
 * When invoked, tells every source and then every runtime bridge that the application went to the
 * background, stamping each with the one captured timestamp, each call in its own He.f block.
 */
package app.events

import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.api.plugin.contract.Source
import java.util.Date

internal class SourceBridgeSessionDispatch(
    private val currentSources: List<Source>,
    private val currentBridges: Set<RuntimeBridge>,
    private val timestamp: Date
) : () -> Unit {
    override fun invoke() {
        for (source in currentSources) {
            He.f { source.onApplicationBackgrounded(timestamp) }
        }
        for (bridge in currentBridges) {
            He.f { bridge.onApplicationBackgrounded(timestamp) }
        }
    }
}
