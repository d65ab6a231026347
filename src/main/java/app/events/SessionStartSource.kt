/*
 * Runs session start for one named source taken from a map entry: onSessionStart with the
 * foreground flag, a debug log naming the entry's key, then a foreground callback for the tracked
 * activity if one exists.
 */
package app.events

import app.lifecycle2.ActivityTracker
import app.lifecycle2.AppVisibilityTracker
import logging.Logger
import io.heap.core.api.plugin.contract.Source
import io.heap.core.common.proto.CommonProtos.SessionInfo
import java.util.Date

internal suspend fun sessionStartSource(
    sourceEntry: Map.Entry<String, Source>,
    activeSession: SessionInfo,
    timestamp: Date
) {
    sourceEntry.value.onSessionStart(activeSession.id, timestamp, AppVisibilityTracker.isForeground())
    Logger.debug("Source " + sourceEntry.key + " has completed all work related to session initialization.")
    val activity = ActivityTracker.currentActivity
    if (activity != null) {
        sourceEntry.value.onActivityForegrounded(activity, timestamp)
    }
}
