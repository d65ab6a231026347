/*
 * Hands one captured activity and timestamp to every source, then to every runtime bridge, as an
 * activity-foregrounded callback each time it is invoked.
 */
package app.events

import app.activity.ActivityInfo
import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.api.plugin.contract.Source
import java.util.Date

internal class ActivityForegroundDispatch(
    private val currentSources: List<Source>,
    private val currentBridges: Set<RuntimeBridge>,
    private val activity: ActivityInfo,
    private val timestamp: Date
) : () -> Unit {
    override fun invoke() {
        // All sources are notified before any bridge, and each call goes through its own He.f
        // block.
        for (source in currentSources) {
            He.f { source.onActivityForegrounded(activity, timestamp) }
        }
        for (bridge in currentBridges) {
            He.f { bridge.onActivityForegrounded(activity, timestamp) }
        }
    }
}
