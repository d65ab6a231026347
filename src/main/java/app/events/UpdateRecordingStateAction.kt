/*
 * Carries out the side effects of a recording state update. From the outcomes and current state of
 * a StateUpdateResult, it stops or starts sources and runtime bridges, submits follow-up work to
 * the SDK's source callbacks executor, flushes uploads and refreshes web views. Calls on sources
 * and bridges run inline through runBlocking, so invoke blocks the calling thread until each one
 * returns. Message building, outcome recording, identity updates, purging and option application
 * are submitted to the executor instead. The order of the checks below fixes the order of these
 * effects, and the session-end callbacks are bracketed by flushes.
 */
package app.events

import activity.ActivityInfo
import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.api.plugin.contract.Source
import java.util.Date
import kotlinx.coroutines.runBlocking
import logging.Logger
import model.SourceInfo
import state.StateUpdateResult
import transform.TransformableEvent
import web.session.WebViewBridge

/**
 * Does the heavy-lifting to update the recording state as applicable for the given updateResults.
 */
internal class UpdateRecordingStateAction(
    private val updateResults: StateUpdateResult,
    private val transformableEvent: TransformableEvent?,
    private val currentSources: Map<String, Source>,
    private val currentRuntimeBridges: List<RuntimeBridge>,
    private val sdkCore: HeapApiImpl,
    private val timestamp: Date,
    private val isInForeground: Boolean,
    private val currentActivity: ActivityInfo,
    private val sourceLibrary: SourceInfo?
) : () -> Unit {
    override fun invoke() {
        // Snapshot of the outcomes and state; every later step reads these fixed values, not the
        // live state manager.
        val actions = updateResults.outcomes
        val recordingState = updateResults.currentState
        val sessionInfo = recordingState.environment.activeSession
        // The environment's unattributed pageview goes to SendPageviews and OutcomeMessageBuilder,
        // whereas lastPageviewInfo goes only to TrackMessageBuilder.
        val pageviewInfo = recordingState.environment.unattributedPageviewInfo
        val lastPageviewInfo = recordingState.lastPageviewInfo

        // The event is dispatched before any recording change, and only when one was supplied; a
        // null event also skips every later builder that needs it.
        transformableEvent?.let {
            sdkCore.sourceCallbacksExecutor.execute(TransformableEventDispatch(sdkCore = sdkCore, transformableEvent = it))
        }

        sdkCore.apply {
            // Recording stopped and is not being restarted: stop all sources and bridges.
            if (actions.stoppedRecording && !actions.startedRecording) {
                // Each source is stopped in turn, blocking until its suspending stopRecording
                // returns, so the log line below marks real completion.
                currentSources.forEach { (sourceName, source) ->
                    runBlocking {
                        source.stopRecording()
                    }
                    Logger.info("Source $sourceName has completed all work related to stopRecording.")
                }

                currentRuntimeBridges.forEach { bridge ->
                    runBlocking {
                        bridge.stopRecording()
                    }
                    val sdkClass = bridge.javaClass.simpleName
                    Logger.info("Bridge of type $sdkClass has completed all work related to stopRecording.")
                }
            }
            if (actions.shouldRecordOutcomes) {
                sourceCallbacksExecutor.execute(RecordOutcomes(
                    sdkCore = sdkCore,
                    environment = recordingState.environment,
                    timestamp = timestamp,
                    actions = actions))
            }
            if (actions.identityChanged) {
                sourceCallbacksExecutor.execute(UpdateIdentity(
                    sdkCore = sdkCore,
                    environment = recordingState.environment))
            }
            // A stop-and-restart (both flags set) skips the stop block above and only runs starts
            // here. Every source and bridge gets the same state, outcomes, visibility, timestamp
            // and activity.
            if (actions.startedRecording) {
                currentSources.forEach { (sourceName, source) ->
                    runBlocking {
                        source.startRecording(
                            environment = recordingState,
                            actions = actions,
                            appVisible = isInForeground,
                            timestamp = timestamp,
                            currentActivity = currentActivity)
                    }
                    Logger.info("Source $sourceName has completed all work related to startRecording")
                }
                currentRuntimeBridges.forEach { bridge ->
                    runBlocking {
                        bridge.startRecording(
                            environment = recordingState,
                            actions = actions,
                            appVisible = isInForeground,
                            timestamp = timestamp,
                            currentActivity = currentActivity)
                    }
                    val sdkClass = bridge.javaClass.simpleName
                    Logger.info("Bridge of type $sdkClass has completed all work related to startRecording.")
                }
            }

            // On a session change, pageview sending is submitted only when an event exists, but
            // the flushes and per-session stops below run regardless.
            if (actions.sessionChanged) {
                transformableEvent?.let {
                    sourceCallbacksExecutor.execute(SendPageviews(
                        sdkCore = sdkCore,
                        environment = recordingState.environment,
                        session = sessionInfo,
                        timestamp = timestamp,
                        transformableEvent = it,
                        actions = actions,
                        pageview = pageviewInfo))
                }

                // Flush all existing data.
                dataStoreUploaderOperations.flush()

                // sessionInfo comes from the current state's active session, and the same value is
                // passed to every source and bridge here.
                currentSources.forEach { (_, source) ->
                    runBlocking {
                        source.stopRecordingForSession(
                            session = sessionInfo,
                            timestamp = timestamp)
                    }
                }
                currentRuntimeBridges.forEach { bridge ->
                    runBlocking {
                        bridge.stopRecordingForSession(
                            session = sessionInfo,
                            timestamp = timestamp)
                    }
                }

                // Flush again after the sources and bridges have run.
                dataStoreUploaderOperations.flush()
            }
            // This flush can follow the two session-change flushes, so a single invocation may
            // flush up to three times.
            if (actions.shouldFlush) {
                dataStoreUploaderOperations.flush()
            }
            if (actions.shouldTrackMessage) {
                transformableEvent?.let {
                    sourceCallbacksExecutor.execute(TrackMessageBuilder(
                        sdkCore = sdkCore,
                        environment = recordingState.environment,
                        activeSession = sessionInfo,
                        timestamp = timestamp,
                        transformableEvent = it,
                        lastPageviewInfo = lastPageviewInfo,
                        sourceLibrary = sourceLibrary))
                }
            }
            if (actions.shouldSendOutcomeMessage) {
                transformableEvent?.let {
                    sourceCallbacksExecutor.execute(OutcomeMessageBuilder(
                        sdkCore = sdkCore,
                        environment = recordingState.environment,
                        session = sessionInfo,
                        timestamp = timestamp,
                        transformableEvent = it,
                        pageview = pageviewInfo,
                        actions = actions))
                }
            }
            // Purging and option application follow only a start, and they are submitted after all
            // other work from this invocation.
            if (actions.startedRecording) {
                sourceCallbacksExecutor.execute(PurgeExpiredData(
                    sdkCore = sdkCore,
                    environment = recordingState.environment,
                    session = sessionInfo,
                    timestamp = timestamp,
                    recordingState = recordingState))

                recordingState.options.expiration.let {
                    // An expiration of -1 skips ApplyOptions; any other value, including 0,
                    // submits it.
                    if (it != -1L) {
                        sourceCallbacksExecutor.execute(ApplyOptions(
                            sdkCore = sdkCore,
                            recordingState = recordingState))
                    }
                }
            }
            // The web view refresh is called directly, not through the executor, on a session or
            // identity change; an identity change with no new session still triggers it.
            if (actions.sessionChanged || actions.identityChanged) {
                WebViewBridge.updateAllWebViews(recordingState.environment, timestamp)
            }
        }
    }
}
