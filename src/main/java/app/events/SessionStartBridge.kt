/*
 * Starts a session on one runtime bridge with the app's current foreground flag, then, only if an
 * activity is being tracked, reports that activity as foregrounded with the same timestamp.
 */
package app.events

import app.lifecycle2.ActivityTracker
import app.lifecycle2.AppVisibilityTracker
import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.common.proto.CommonProtos.SessionInfo
import java.util.Date

internal suspend fun sessionStartBridge(
    bridge: RuntimeBridge,
    activeSession: SessionInfo,
    timestamp: Date
) {
    bridge.onSessionStart(activeSession.id, timestamp, AppVisibilityTracker.isForeground())
    val activity = ActivityTracker.currentActivity
    if (activity != null) {
        bridge.onActivityForegrounded(activity, timestamp)
    }
}
