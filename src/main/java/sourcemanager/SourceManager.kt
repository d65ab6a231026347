/*
 * Keeps a registry of named sources, one optional default source and a set of runtime bridges, and
 * tells them about recording when they are added or removed. Registry changes happen under one
 * lock, while the callbacks run afterwards on the callback executor. When recording is active, a
 * newly added source or bridge is replayed the current state in a fixed order: start recording,
 * then the session start if the session is still live, then application foreground, then activity
 * foreground. A replaced or removed component gets onStopRecording. Nothing is dispatched while
 * the state equals RecordingState.none().
 */
package sourcemanager

import state.RecordingState
import app.lifecycle2.ActivityTracker
import app.lifecycle2.AppVisibilityTracker
import heap.contextinfo.CallbackExecutor
import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.api.plugin.contract.Source
import kotlinx.coroutines.runBlocking
import logging.Logger
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class SourceManager(private val callbackExecutor: CallbackExecutor) {

    /**
     * addSource sets this when isDefault is true. It is cleared when a non-default source with the
     * same name is added, or when a source of that name is removed.
     */
    var defaultSource: Source? = null
        private set

    /**
     * This is a fair lock, so waiting threads get it in arrival order. It guards sourcesByName,
     * runtimeBridges and defaultSource inside this class.
     */
    private val lock = ReentrantLock(true)

    val sourcesByName= mutableMapOf<String, Source>()
    /**
     * The set is backed by a WeakHashMap, so a bridge that nothing else references can drop out
     * without removeRuntimeBridge being called.
     */
    val runtimeBridges= Collections.newSetFromMap(WeakHashMap<RuntimeBridge, Boolean>())

    private fun runLocked(block: () -> Unit) {
        lock.withLock {
            block.invoke()
        }
    }

    /**
     * The suspend block runs to completion on an executor thread, blocking that thread. The caller
     * returns without waiting.
     */
    private fun runCallbacks(block: suspend () -> Unit) {
        callbackExecutor.execute {
            runBlocking {
                block.invoke()
            }
        }
    }

    fun addRuntimeBridge(bridge: RuntimeBridge, timestamp: Date, currentState: RecordingState) {
        var addedBridge = false
        // add returns false for a bridge that is already present, so the replay below happens only
        // on first registration.
        runLocked { addedBridge = runtimeBridges.add(bridge) }

        if (addedBridge) {
            Logger.log("Registered runtime bridge ${bridge.javaClass.name}")

            if (currentState == RecordingState.none()) {
                return
            }

            // These are read on the calling thread before dispatch, so the callbacks see the
            // activity and visibility from the time of registration.
            val currentActivity = ActivityTracker.instance.getCurrentActivity()
            val isInForeground = AppVisibilityTracker.instance.isForeground()

            runCallbacks {
                bridge.onStartRecording(currentState.options)

                // The session counts as live only if its expiration in milliseconds is later than
                // the timestamp. For example, expiration 1000 with timestamp 999 starts a session,
                // but 1000 with 1000 does not.
                if (currentState.environment.sessionExpirationDate > timestamp.time) {
                    bridge.onSessionStart(
                        currentState.environment.activeSession.id,
                        timestamp,
                        isInForeground
                    )
                }

                if (isInForeground) {
                    bridge.onApplicationForegrounded(timestamp)
                }

                if (currentActivity != null) {
                    bridge.onActivityForegrounded(currentActivity, timestamp)
                }
            }
        }
    }

    fun addSource(source: Source, isDefault: Boolean, timestamp: Date, currentState: RecordingState) {
        var oldSource: Source? = null
        var removedDefault: Source? = null
        var alreadyRegistered = false

        runLocked {
            oldSource = sourcesByName[source.name]
            // Only an equal object counts as a duplicate. A different source under the same name
            // replaces the old one, and the old one is stopped below.
            if (oldSource != null && oldSource == source) {
                // This looks like a duplicate registration - ignore
                Logger.log("Source ${source.name} is already registered. Ignoring duplicate registration.")
                alreadyRegistered = true
                return@runLocked
            }

            sourcesByName[source.name] = source
            Logger.log("Source ${source.name} successfully registered.")

            if (isDefault) {
                removedDefault = defaultSource
                defaultSource = source
            }
            else {
                // A non-default source that takes the default's name also removes it as the
                // default.
                if (defaultSource?.name == source.name) {
                    removedDefault = defaultSource
                    defaultSource = null
                }
            }
        }

        // A duplicate gets no log about the default and no callbacks.
        if (alreadyRegistered) {
            return
        }

        if (removedDefault != null) {
            if (isDefault) {
                Logger.log("Replaced default source ${removedDefault!!.name} with ${source.name}")
            }
            else {
                Logger.log("Removed default source ${removedDefault!!.name} when setting a new non-default source of the same name.")
            }
        }

        if (currentState == RecordingState.none()) {
            return
        }

        val currentActivity = ActivityTracker.instance.getCurrentActivity()
        val isInForeground = AppVisibilityTracker.instance.isForeground()

        runCallbacks {
            // The old source is stopped before the new one starts, inside the same executor task,
            // so the two steps cannot swap order.
            if (oldSource != null) {
                oldSource!!.onStopRecording()
            }

            source.onStartRecording(currentState.options)

            if (currentState.environment.sessionExpirationDate > timestamp.time) {
                source.onSessionStart(currentState.environment.activeSession.id, timestamp, isInForeground)
            }

            if (isInForeground) {
                source.onApplicationForegrounded(timestamp)
            }

            if (currentActivity != null) {
                source.onActivityForegrounded(currentActivity, timestamp)
            }
        }
    }

    fun removeRuntimeBridge(bridge: RuntimeBridge, currentState: RecordingState) {
        var removedBridge = false
        runLocked { removedBridge = runtimeBridges.remove(bridge) }

        // A bridge that was never registered, or has already been collected, leads to no log and
        // no callback.
        if (! removedBridge) {
            return
        }

        // With no recording in progress, no stop callback is sent.
        if (currentState == RecordingState.none()) {
            Logger.log("Removed runtime bridge ${bridge.javaClass.name}")
            return
        }

        runCallbacks {
            bridge.onStopRecording()
        }
        Logger.log("Removed runtime bridge ${bridge.javaClass.name}")
    }

    fun removeSource(name: String, currentState: RecordingState) {
        var oldSource: Source? = null
        runLocked {
            oldSource = sourcesByName.remove(name)
            if (oldSource != null) {
                Logger.log("Removed source ${oldSource!!.name}.")
            }

            // The default is cleared by name, even when no source was stored under that name.
            if (defaultSource?.name == name) {
                defaultSource = null
            }
        }

        if (currentState == RecordingState.none()) {
            return
        }

        // If nothing was registered under the name, no callback is made.
        runCallbacks { oldSource?.onStopRecording() }
    }
}
