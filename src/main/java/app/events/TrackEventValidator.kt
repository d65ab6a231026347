/*
 * Gatekeeper for a track call: it rejects bad event names, starts a session if needed, and returns
 * that update result unless no environment is loaded, logging a warning for each rejection.
 */
package app.events

import logging.Logger
import app.session.SessionManager
import state.RecordingState
import state.StateUpdateResult
import java.util.Date

/**
 * Returns the state update results for the event, or null if any of the checks failed.
 */
internal class TrackEventValidator(
    private val event: String,
    private val sdkCore: HeapApiImpl,
    private val timestamp: Date
) : () -> StateUpdateResult? {
    override fun invoke(): StateUpdateResult? {
        if (event.isEmpty()) {
            Logger.warn("Event name is empty. Ignoring call to Heap.track.")
            return null
        }

        // String.length counts UTF-16 code units, so a 1024-unit name passes and a 1025-unit name
        // is rejected.
        if (event.length > 1024) {
            Logger.warn("Event name is too long, exceeds 1024 UTF-16 code units. Ignoring call to Heap.track.")
            return null
        }

        val updateResults = SessionManager.beginSessionIfNeeded(
            stateManager = sdkCore.stateManager,
            enableLogging = true,
            timestamp = timestamp
        )

        // Checked after the session step, so it sees whatever state that step left.
        if (sdkCore.stateManager.currentState == RecordingState.empty()) {
            Logger.warn("No current environment loaded. Event will not be tracked.")
            return null
        }
        return updateResults
    }
}
