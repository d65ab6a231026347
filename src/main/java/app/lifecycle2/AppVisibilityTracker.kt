/*
 * Holds the app's single visibility state and notifies registered listeners when it changes.
 * Registration and updates share one fair lock. Listeners are therefore called on the updating
 * thread, while the lock is held, in the set's insertion order. Each state carries the matching
 * AppVisibility value from the tracking proto.
 */
package app.lifecycle2

import io.heap.core.common.proto.TrackProtos
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.tracking.VisibilityListener
import logging.Logger

internal object AppVisibilityTracker {

    enum class VisibilityState(val appVisibility: TrackProtos.Event.AppVisibility?) {
        VISIBILITY_STATE_UNKNOWN(
            TrackProtos.Event.AppVisibility.APP_VISIBILITY_UNKNOWN_UNSPECIFIED
        ),
        VISIBILITY_STATE_APP_FOREGROUND(
            TrackProtos.Event.AppVisibility.APP_VISIBILITY_FOREGROUNDED
        ),
        VISIBILITY_STATE_APP_BACKGROUND(
            TrackProtos.Event.AppVisibility.APP_VISIBILITY_BACKGROUNDED
        ),
    }

    val currentVisibilityState: VisibilityState
        get() = visibilityState
    /**
     * This is false both before any report (UNKNOWN) and after a background report.
     */
    val isForeground: Boolean
        get() = currentVisibilityState == VisibilityState.VISIBILITY_STATE_APP_FOREGROUND

    private val listeners: MutableSet<VisibilityListener> = mutableSetOf()
    private var visibilityState = VisibilityState.VISIBILITY_STATE_UNKNOWN

    /**
     * The lock is fair: waiting threads acquire it in arrival order.
     */
    private val lock = ReentrantLock(true)

    fun addListener(listener: VisibilityListener) {
        runLocked {
            listeners.add(listener)
        }
    }

    fun updateVisibilityState(visibilityState: VisibilityState) {
        runLocked {
            // A repeated report of the current state is dropped, so listeners only see real
            // transitions. Because the state starts as UNKNOWN, the first foreground report always
            // publishes.
            if (visibilityState != this.visibilityState) {
                this.visibilityState = visibilityState
                if (listeners.isNotEmpty()) {
                    Logger.log(
                        "Publishing change in app visibility state: " +
                            visibilityState
                    )
                }
                listeners.forEach { listener: VisibilityListener ->
                    listener.onVisibilityStateChanged(
                        visibilityState
                    )
                }
            }
        }
    }

    private fun runLocked(thunk: () -> Unit) {
        lock.withLock(thunk)
    }
}
