/*
 * Coordinates the SDK's public calls around one shared recording state held by SessionManager,
 * with most reads and changes made while holding a single fair ReentrantLock. When a state change
 * reports a new session, buildTransformableEvent creates a TransformableEvent, runs it through the
 * synchronous transform pipeline and hands it with the update to processUpdate. Changes without a
 * new session go to processUpdate with a null event. Tracking calls usually take the lock to check
 * or begin a session, release it while resolving pageview info under runBlocking, then lock again
 * to build the event and queue an action on sourceCallbacksExecutor. Several paths return early
 * while the state equals RecordingState.empty(), so startRecording has to succeed before they
 * record anything.
 */
package app.events

import api.SdkApi
import app.lifecycle2.ActivityTracker
import app.lifecycle2.AppVisibilityTracker
import app.session.SessionManager
import app.tracking.ActivityInfo
import app.tracking.ClassMapping
import app.tracking.InteractionEventBuilder
import app.tracking.InteractionKind
import app.tracking.InteractionProperties
import app.tracking.VisibilityListener
import com.google.protobuf.Timestamp
import datastore.DataStorePruneService.DataStorePruneServiceProvider
import datastore.DataStoreSdkOperations.DataStoreSdkOperationsProvider
import datastore.DataStoreUploaderOperations.DataStoreUploaderOperationsProvider
import datastore.DataUploaderService.DataUploaderServiceProvider
import datastore.InfoBuilder.InfoBuilderProvider
import datastore.StateStoreService.StateStoreServiceProvider
import datastore.UploadCoordinatorService.UploadCoordinatorServiceProvider
import entitlement.EntitlementService.EntitlementServiceProvider
import features.EntitlementOption
import heap.contextinfo.CallbackExecutor
import heap.contextinfo.LibraryInfoFactory
import heap.contextinfo.fromDate
import heap.contextinfo.sanitize
import heap.contextinfo.toPropertyValues
import integration.ContentsquareExternalIntegrationProvider
import io.heap.core.Options
import io.heap.core.api.plugin.contract.RuntimeBridge
import io.heap.core.api.plugin.contract.Source
import io.heap.core.common.proto.TrackProtos
import kotlinx.coroutines.runBlocking
import logging.Logger
import pageview.PageviewProperties
import pageview.PageviewRecord
import pageview.SourceInfo
import recording.RecordingState
import recording.StateUpdateResult
import sanitizer.OptionsSanitizer
import sessionapi.SessionListener
import sessionapi.SessionSdk
import sourcemanager.SourceManager
import transform.TransformPipeline
import transform.TransformableEvent
import web.session.WebViewBridge
import websettings.HeapJsSettings
import java.util.Date
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Most services are created from their providers only on first use, so constructing SdkCore builds
 * none of them. dataUploaderServiceProvider is kept as a field because startRecording creates a
 * fresh uploader from it each time recording starts. Unless they are injected, the two
 * CallbackExecutor defaults give source callbacks and persistence separate executors.
 */
internal class SdkCore(
    stateStoreServiceProvider: StateStoreServiceProvider,
    dataStorePruneServiceProvider: DataStorePruneServiceProvider,
    dataStoreSdkOperationsProvider: DataStoreSdkOperationsProvider,
    dataStoreUploaderOperationsProvider: DataStoreUploaderOperationsProvider,
    infoBuilderProvider: InfoBuilderProvider,
    private val dataUploaderServiceProvider: DataUploaderServiceProvider,
    uploadCoordinatorServiceProvider: UploadCoordinatorServiceProvider,
    private val syncTransformPipeline: TransformPipeline,
    private val asyncTransformPipeline: TransformPipeline,
    private val solrarenExternalIntegrationProvider: ContentsquareExternalIntegrationProvider,
    private val sourceCallbacksExecutor: CallbackExecutor = CallbackExecutor(),
    private val persistenceExecutor: CallbackExecutor = CallbackExecutor(),
    entitlementServiceProvider: EntitlementServiceProvider
) : SdkApi, SessionSdk {
    /**
     * Each lazy property below calls its provider's create() once, on first access, and reuses
     * that instance afterwards. Kotlin's default lazy is synchronized, so two threads touching a
     * property at the same time still get one instance.
     */
    private val stateStoreService by lazy {
        stateStoreServiceProvider.create()
    }

    private val dataStorePruneService by lazy {
        dataStorePruneServiceProvider.create()
    }

    private val dataStoreSdkOperations by lazy {
        dataStoreSdkOperationsProvider.create()
    }

    private val dataStoreUploaderOperations by lazy {
        dataStoreUploaderOperationsProvider.create()
    }

    private val infoBuilderService by lazy {
        infoBuilderProvider.create()
    }

    private val uploadCoordinatorService by lazy {
        uploadCoordinatorServiceProvider.create()
    }

    private val entitlementService by lazy {
        entitlementServiceProvider.create()
    }

    /**
     * Touching stateManager also forces stateStoreService and infoBuilderService into being,
     * because it is built from both of them.
     */
    val stateManager: SessionManager by lazy {
        SessionManager(
            stateStoreService,
            infoBuilderService
        )
    }

    /**
     * The source manager is given the same executor that this class queues its own actions on.
     */
    val sourceManager: SourceManager by lazy {
        SourceManager(sourceCallbacksExecutor)
    }

    /**
     * Fairness makes waiting threads acquire the lock in arrival order. Reentrancy lets code
     * already inside runLocked call buildTransformableEvent and processUpdate without deadlocking.
     */
    private val lock = ReentrantLock(true)

    /**
     * Session extension requests coming from outside go to extendSession, whose timestamp defaults
     * to the current time.
     */
    private val sessionListener = object : SessionListener {
        override fun onSessionExtend(
            sessionId: String,
            preferredExpirationDate: Date
        ) {
            extendSession(sessionId, preferredExpirationDate)
        }
    }

    // Runs the block while holding the fair SDK lock.
    private fun <T> runLocked(block: () -> T): T = lock.withLock { block() }

    /**
     * Begins a session if one is due, without marking it as the start of an interaction. Only a
     * newly created session produces a transformable event and a dispatched update; otherwise
     * nothing is dispatched. In both cases the current state is returned.
     */
    private fun refreshEnvironmentState(timestamp: Date): RecordingState = runLocked {
        stateManager.beginSessionIfNeeded(
            isStartingInteraction = false,
            timestamp = timestamp
        ).run {
            if (outcomes.sessionCreated) {
                buildTransformableEvent(this, timestamp)
            }
            current
        }
    }

    /**
     * The state is refreshed under the lock first, and the web view bridge is then given that
     * environment after the lock has been released.
     */
    override fun initWebSettings(heapJsSettings: HeapJsSettings, timestamp: Date) {
        val environmentState = refreshEnvironmentState(timestamp)
        WebViewBridge.instance.applyInitialSettings(
            heapJsSettings = heapJsSettings,
            envStateData = environmentState.environment,
            occurrenceDate = timestamp
        )
    }

    /**
     * An empty environment id comes back as null, so a caller sees "" as "no environment".
     */
    override fun getEnvId() = runLocked {
        stateManager.getCurrentState().environment.let {
            it.envId.let { envId ->
                envId.ifEmpty { null }
            }
        }
    }

    /**
     * Delegates to the source manager, passing the state read at the moment of the call.
     */
    override fun removeSource(name: String) =
        sourceManager.removeSource(name, stateManager.getCurrentState())

    /**
     * The state snapshot is read at call time and passed to the source manager along with the
     * default flag and timestamp.
     */
    override fun addSource(
        source: Source,
        isDefault: Boolean,
        timestamp: Date
    ) =
        sourceManager.addSource(source, isDefault, timestamp, stateManager.getCurrentState())

    override fun getSessionListener(): SessionListener = sessionListener

    /**
     * The state update and any new-session work both happen inside the lock. A new session is
     * therefore announced to the integration provider and given its transformable event before any
     * other SDK call can see the new state.
     */
    override fun trackPageview(
        properties: PageviewProperties,
        timestamp: Date,
        sourceLibrary: SourceInfo?,
        bridge: RuntimeBridge?,
        userInfo: Any?
    ): PageviewRecord? {
        val update = runLocked {
            // A source without a name is recorded as "(unnamed source)" in the session state.
            stateManager.trackPageview(
                properties.sourceProperties,
                properties.additionalProperties,
                properties.title,
                properties.componentOrClassName,
                properties.url,
                sourceLibrary?.name ?: "(unnamed source)",
                timestamp,
            ).also {
                if (it.outcomes.sessionCreated) {
                    solrarenExternalIntegrationProvider.onNewSession()
                    buildTransformableEvent(it, timestamp, sourceLibrary)
                }
            }
        }

        // When the state manager did not create a pageview, for example because recording is off,
        // the caller gets null and nothing is logged.
        if (!update.outcomes.pageviewCreated) {
            return null
        }

        // The record takes its session and pageview info from the state returned by the update,
        // not from a fresh read, so it matches the pageview that was just created.
        val pageview = PageviewRecord(
            heapSessionInfo = update.current.environment.activeSession,
            pageviewInfo = update.current.lastPageviewInfo,
            sourceInfo = sourceLibrary?.libraryInfo,
            bridge = bridge,
            properties = properties,
            metaRecord = userInfo
        )
        val sourceName = sourceLibrary?.name ?: "source"
        Logger.info("Tracked pageview from $sourceName.")
        Logger.debug("Pageview = $pageview")
        return pageview
    }

    /**
     * Called by every path in this class that sees a new session, and always while the lock is
     * held. The synchronous pipeline transforms the event before processUpdate receives it, so the
     * dispatched update carries the already transformed event.
     */
    fun buildTransformableEvent(
        updateResults: StateUpdateResult,
        timestamp: Date,
        sourceLibrary: SourceInfo? = null
    ): TransformableEvent {
        val envStateData =
            updateResults.current.environment

        return TransformableEvent(
            envStateData.envId,
            envStateData.userId,
            envStateData.activeSession.id,
            timestamp
        ).apply {
            syncTransformPipeline.transform(this)
            processUpdate(updateResults, timestamp, this, sourceLibrary)
        }
    }

    /**
     * Properties are sanitized before the lock is taken. If TrackEventValidator returns null, the
     * event is dropped and nothing else happens.
     */
    override fun trackEvent(
        event: String,
        properties: Map<String, Any>,
        timestamp: Date,
        sourceInfo: SourceInfo?,
        pageview: PageviewRecord?
    ) {
        val convertedProperties = properties.sanitize()
        val update = runLocked {
            TrackEventValidator(event, this, timestamp).invoke()
        } ?: return

        // The session and environment used for the event come from this first locked step, even if
        // the state changes while the pageview is being resolved.
        val envStateData = update
            .current.environment
        val heapSessionInfo = envStateData.activeSession
        val sourceProperties = sourceInfo?.libraryInfo
        // runBlocking blocks the calling thread until the loader finishes. Because this happens
        // outside the lock, other SDK calls can proceed in the meantime.
        val pageviewInfo = runBlocking {
            ResolvedPageviewInfoLoader(
                update,
                this@SdkCore,
                pageview,
                sourceInfo,
                timestamp
            ).invoke()
        }

        // The transformable event is built and the custom event is queued inside a second lock, so
        // building the event and dispatching its update cannot interleave with other state
        // changes.
        runLocked {
            val transformableEvent = buildTransformableEvent(update, timestamp)
            sourceCallbacksExecutor.execute(
                CustomEventBuilder(
                    this,
                    envStateData,
                    timestamp,
                    sourceProperties,
                    pageviewInfo,
                    event,
                    convertedProperties,
                    heapSessionInfo,
                    transformableEvent
                )
            )
        }
    }

    /**
     * Reads the state only and never extends or begins a session, in contrast to trackPageview and
     * the interaction paths.
     */
    override fun getSessionId(timestamp: Date): String? {
        return runLocked {
            // Once timestamp.time is past the environment's session expiration date, the session id is not
            // returned. No new session is begun here.
            if (stateManager.getCurrentState().environment.sessionExpirationDate < timestamp.time) {
                Logger.info(
                    "Heap.getSessionId was called after " +
                        "the session expired and will return null. To get a " +
                        "valid session in this scenario, use fetchSessionId instead."
                )
                return@runLocked null
            }
            // An empty session id, as in a state with no active session, is returned as null.
            stateManager.getCurrentState().environment.activeSession.id.let {
                it.ifEmpty {
                    null
                }
            }
        }
    }

    /**
     * The timestamp defaults to the current time, which is what sessionListener relies on. A new
     * session triggers the full transformable-event path. Any other result is dispatched with no
     * event, so sources still see the updated state.
     */
    fun extendSession(sessionId: String, preferredExpirationDate: Date, timestamp: Date = Date()) {
        runLocked {
            val updateResults = stateManager.extendSession(sessionId, preferredExpirationDate, timestamp).apply {
                if (outcomes.sessionCreated) {
                    buildTransformableEvent(this, timestamp)
                } else {
                    processUpdate(this, timestamp, null)
                }
            }
            // An empty state means recording is not active, so there is no session to report on
            // and nothing is logged.
            if (updateResults.current == RecordingState.empty()) return@runLocked

            updateResults.current.environment.let {
                val currentSessionId = it.activeSession.id
                // The extension only counts as applied when the requested id is still the active
                // session. A stale id is logged as not extended.
                if (currentSessionId == sessionId) {
                    val expirationDate = Date(it.sessionExpirationDate)
                    // For example, an expiration 90,000 ms past timestamp.time gives 1.5 minutes. The
                    // value is negative if it is already in the past.
                    val minutesFromNow = (it.sessionExpirationDate - timestamp.time) / 60000.0
                    Logger.debug(
                        "extendSession: Session $sessionId extended to " +
                            "$expirationDate, ${minutesFromNow} minutes from now."
                    )

                } else {
                    Logger.debug(
                        "extendSession: Session $sessionId was " +
                            "not extended because the id did not match current session " +
                            "$currentSessionId."
                    )
                }
            }
        }
    }

    /**
     * Uses the same pattern as extendSession. An identity change that starts a new session gets a
     * transformable event; otherwise the update is dispatched with a null event.
     */
    override fun identify(identity: String, timestamp: Date) {
        runLocked {
            stateManager.setIdentity(identity, timestamp).apply {
                if (outcomes.sessionCreated) {
                    buildTransformableEvent(this, timestamp)
                } else {
                    processUpdate(this, timestamp, null)
                }
            }
        }
    }

    /**
     * When createInteractionEvent returns null, for example before startRecording, the safe calls
     * skip both the setup and the queueing. Otherwise the builder is filled in and an
     * InteractionEventAction for it is queued.
     */
    override fun trackInteraction(
        interactionType: InteractionKind?,
        interactionCustomType: String?,
        nodes: List<ClassMapping>,
        callbackName: String?,
        timestamp: Date,
        sourceInfo: SourceInfo?,
        pageview: PageviewRecord?,
        activeContexts: List<ClassMapping>?,
        sourceProperties: Map<String, Any>
    ) {
        createInteractionEvent(timestamp, sourceInfo, pageview)?.apply {
            kind = interactionType
            customName = interactionCustomType
            paths = nodes
            screenName = callbackName
            secondaryPaths = activeContexts
            properties = sourceProperties.sanitize()
        }?.also {
            sourceCallbacksExecutor.execute(InteractionEventAction(it))
        }
    }

    /**
     * Passes the state read at call time to the source manager together with the bridge.
     */
    override fun addRuntimeBridge(bridge: RuntimeBridge) {
        sourceManager.addRuntimeBridge(bridge, stateManager.getCurrentState())
    }

    override fun removeRuntimeBridge(bridge: RuntimeBridge, timestamp: Date) {
        sourceManager.removeRuntimeBridge(bridge, timestamp, stateManager.getCurrentState())
    }

    /**
     * Properties are sanitized before they are added. This path neither checks for an empty state
     * nor dispatches an update.
     */
    override fun setEnvironmentProperties(properties: Map<String, Any>) {
        runLocked {
            stateManager.addProperties(properties.sanitize())
        }
    }

    /**
     * A notification interaction always begins a session if one is due, and it uses the
     * environment's unattributed pageview info instead of resolving a pageview.
     */
    override fun trackNotificationInteraction(
        properties: InteractionProperties,
        timestamp: Date,
        sourceInfo: SourceInfo?
    ) {
        // Check if Heap is recording. Track an interaction event.
        val responseBuilder = runLocked {
            // Before startRecording the state is empty. The block yields null after logging, and
            // the elvis return then exits the whole method.
            if (stateManager.getCurrentState() == RecordingState.empty()) {
                return@runLocked null.also {
                    Logger.info(
                        "Heap.trackNotificationInteraction was called " +
                            "before Heap.startRecording and the notification interaction event " +
                            "will not be recorded."
                    )
                }
            }
            stateManager.beginSessionIfNeeded(
                isStartingInteraction = true,
                timestamp = timestamp
            )
        } ?: return

        val environmentState = responseBuilder.current.environment
        val heapSessionInfo = environmentState.activeSession
        val sourceProperties = sourceInfo?.libraryInfo
        // App visibility is sampled outside the lock, at the time of the call, and then passed to
        // the queued action.
        val appVisibility = AppVisibilityTracker.instance.currentVisibilityState().appVisibility
        val pageviewInfo = environmentState.unattributedPageviewInfo
        runLocked {
            val transformableEvent = buildTransformableEvent(responseBuilder, timestamp)
            sourceCallbacksExecutor.execute(
                NotificationInteractionAction(
                    this,
                    environmentState,
                    timestamp,
                    sourceProperties,
                    pageviewInfo,
                    appVisibility,
                    properties,
                    heapSessionInfo,
                    transformableEvent
                )
            )
        }

    }

    /**
     * At least one of the two component lists must be non-empty. For example, one newly visible
     * component and an empty hidden list is still recorded.
     */
    override fun trackComponentTransition(
        invisibleToVisibleComponents: List<ClassMapping>,
        visibleToInvisibleComponents: List<ClassMapping>,
        timestamp: Date,
        sourceInfo: SourceInfo?,
        pageview: PageviewRecord?,
        activeContexts: List<ClassMapping>?
    ) {
        val update = runLocked {
            // Returning null from the locked block ends the method through the elvis return.
            // Neither rejected case begins a session.
            if (stateManager.getCurrentState() == RecordingState.empty()) {
                Logger.info(
                    "Heap.trackComponentTransition was called " +
                        "before Heap.startRecording and the component transition event " +
                        "will not be recorded."
                )
                return@runLocked null
            }
            if (invisibleToVisibleComponents.isEmpty() && visibleToInvisibleComponents.isEmpty()) {
                Logger.info(
                    "Invisible-to-visible and visible-to-invisible component lists " +
                        "are both empty. Ignoring call to Heap.trackComponentTransition."
                )
                return@runLocked null
            }
            stateManager.beginSessionIfNeeded(
                isStartingInteraction = true,
                timestamp = timestamp
            )
        } ?: return

        val envStateData = update.current.environment
        val heapSessionInfo = envStateData.activeSession
        val sourceProperties = sourceInfo?.libraryInfo
        // The pageview is resolved outside the lock, as in trackEvent, but with
        // ComponentPageviewInfoLoader.
        val pageviewInfo = runBlocking {
            ComponentPageviewInfoLoader(
                update,
                this@SdkCore,
                pageview,
                sourceInfo,
                timestamp
            ).invoke()
        }

        // activeContexts is passed through to the action unchanged and may be null.
        runLocked {
            val transformableEvent = buildTransformableEvent(update, timestamp)
            sourceCallbacksExecutor.execute(
                ComponentTransitionAction(
                    this,
                    envStateData,
                    timestamp,
                    sourceProperties,
                    activeContexts,
                    pageviewInfo,
                    invisibleToVisibleComponents,
                    visibleToInvisibleComponents,
                    heapSessionInfo,
                    transformableEvent
                )
            )
        }
    }

    /**
     * Options are sanitized and entitlements checked before the lock is taken. Inside the lock,
     * the sanitized options are queued for application only when recording actually started, and
     * the update is dispatched with or without a transformable event depending on whether a
     * session was created.
     */
    override fun startRecording(envId: String, options: Options, timestamp: Date) {
        val optionsToStartWith = sanitizeOptions(envId, options)
        val stateUpdateResult = runLocked {
            val newState = stateManager.startRecording(
                envId = envId,
                options = optionsToStartWith,
                timestamp = timestamp
            )
            if (newState.outcomes.recordingStarted) {
                sourceCallbacksExecutor.execute(SanitizedOptionsApplier(optionsToStartWith, this))
            }
            if (newState.outcomes.sessionCreated) {
                buildTransformableEvent(newState, timestamp)
            } else {
                processUpdate(newState, timestamp, null)
            }
            newState
        }

        // The upload coordinator is started outside the lock and only when recording started. Each
        // such start gets a newly created uploader built from infoBuilderService and
        // optionsToStartWith.d().
        if (stateUpdateResult.outcomes.recordingStarted) {
            uploadCoordinatorService.start(
                envId = envId,
                uploadCoordinator = dataUploaderServiceProvider.create(
                    infoBuilderService,
                    optionsToStartWith.d()
                ),
                dataStoreService = dataStoreUploaderOperations,
                sessionManager = stateManager
            )
        }

        // Both listeners are registered on every call, including calls where recording did not
        // start.
        AppVisibilityTracker.instance.addListener(appStateListener)
        ActivityTracker.instance.addListener(activityListener)
    }

    // Resets options that the environment is not entitled to.
    private fun sanitizeOptions(envId: String, options: Options): Options {
        // Both entitlements are looked up for envId before any option is examined.
        val enableDatabasePruning =
            entitlementService.isEntitled(
                envId,
                EntitlementOption.PRUNING_WINDOW_OPTION
            )
        val enableInitialSessionMetadata =
            entitlementService.isEntitled(
                envId,
                EntitlementOption.INITIAL_METADATA_OPTION
            )

        // OptionsSanitizer runs first, and the entitlement rules below only adjust its output.
        var sanitizedOptions = OptionsSanitizer.sanitize(options)
        // When o() differs from 6 and the pruning entitlement is missing, pruningLookBackWindow is
        // replaced with 6 and a warning is logged. An entitled environment keeps its value.
        if (sanitizedOptions.o() != 6
            && enableDatabasePruning.not()
        ) {
            sanitizedOptions = sanitizedOptions.copy(pruningLookBackWindow = 6)
            Logger.warn("The pruningLookBackWindow option requires an " +
                "entitlement. Please reach out to the support team if you require access to this option.")

        }
        // This check is independent of the one above, so both resets can apply to the same
        // options. Without the metadata entitlement, a k() that differs from Options.a() is
        // replaced with Options.a().
        if (sanitizedOptions.k() !=
            Options.a()
            && enableInitialSessionMetadata.not()
        ) {
            sanitizedOptions = sanitizedOptions.copy(initialMetadata = Options.a())
            Logger.warn(
                "The initialSessionMetadata option requires and " +
                    "entitlement. Please reach out to the support team if you require access to this option."
            )
        }

        return sanitizedOptions
    }

    /**
     * User properties are only recorded while a state is loaded. The sanitized properties and a
     * state snapshot taken under the lock are queued as a PropertyRecordAction.
     */
    override fun setUserProperties(properties: Map<String, Any>) {
        runLocked {
            if (stateManager.getCurrentState() == RecordingState.empty()) {
                Logger.info(
                    "No current environment loaded. User properties " +
                        "will not be added."
                )
                return@runLocked
            }

            sourceCallbacksExecutor.execute(
                PropertyRecordAction(
                    properties.sanitize(),
                    this,
                    stateManager.getCurrentState()
                )
            )
        }
    }

    /**
     * An empty user id is returned as null.
     */
    override fun getUserId(): String? = runLocked {
        stateManager.getCurrentState().environment.userId.let {
            it.ifEmpty {
                null
            }
        }
    }

    /**
     * An empty identity is returned as null, so "" reads as not identified.
     */
    override fun getIdentity(): String? = runLocked {
        stateManager.getCurrentState().environment.identity.let {
            it.ifEmpty {
                null
            }
        }
    }

    /**
     * Creates an uncommitted interaction event builder whose properties can be set by the caller.
     */
    override fun createInteractionEvent(
        timestamp: Date,
        sourceInfo: SourceInfo?,
        pageview: PageviewRecord?
    ): InteractionEventBuilder? {
        // Set inside the locked block so that the event built for this exact state update is
        // available after the lock is released.
        var transformableEvent: TransformableEvent? = null
        // An empty state returns null without beginning a session. The log message only differs in
        // naming the source library when one was given.
        val responseBuilder = runLocked {
            if (stateManager.getCurrentState() == RecordingState.empty()) {
                if (sourceInfo == null) {
                    Logger.info(
                        "Heap.uncommitedInteractionEvent was called " +
                            "before Heap.startRecording and the event will not be " +
                            "recorded."
                    )
                } else
                    Logger.info(
                        "Heap.uncommitedInteractionEvent was called " +
                            "before Heap.startRecording and the event will not be recorded. It is possible that the {${sourceInfo.name}} library was not properly configured."
                    )
                return@runLocked null
            }
            // Interaction calls begin a session if needed, marked as starting an interaction. The
            // transformable event is built with sourceInfo, so the dispatched update carries the
            // source library.
            stateManager.beginSessionIfNeeded(
                isStartingInteraction = true,
                timestamp = timestamp
            ).also {
                transformableEvent = buildTransformableEvent(it, timestamp, sourceInfo)
            }
        } ?: return null

        val environmentState = responseBuilder.current

        val envStateData = environmentState.environment
        val heapSessionInfo = envStateData.activeSession
        val sourceProperties = sourceInfo?.libraryInfo
        // The message is filled from the environment returned by the update. Identity is set only
        // when present and the source library only when given. The event is an empty partial Event
        // for the builder's caller to complete.
        val messageBuilder = TrackProtos.Message.newBuilder()
        messageBuilder.setId(LibraryInfoFactory.instance.create())
        messageBuilder.setEnvId(envStateData.envId)
        messageBuilder.setUserId(envStateData.userId)
        if (envStateData.hasIdentity()) {
            messageBuilder.setIdentity(envStateData.identity)
        }
        messageBuilder.setTime(Timestamp.newBuilder().fromDate(timestamp))
        messageBuilder.setApplication(infoBuilderService.applicationInfo())
        messageBuilder.setDevice(infoBuilderService.deviceInfo())
        messageBuilder.setBaseLibrary(infoBuilderService.libraryInfo())
        if (sourceProperties != null) {
            messageBuilder.setSourceLibrary(sourceProperties)
        }
        messageBuilder.setSessionInfo(heapSessionInfo)
        messageBuilder.putAllProperties(envStateData.propertiesMap.toPropertyValues())
        messageBuilder.setEvent(TrackProtos.Event.newBuilder().buildPartial())

        // Whenever the locked block returned a result it also set transformableEvent, so this
        // return only guards the nullable type.
        val transformedEvent = transformableEvent ?: return null
        val interactionEvent =
            InteractionEventBuilder(
                messageBuilder,
                dataStoreSdkOperations,
                sourceCallbacksExecutor,
                persistenceExecutor,
                transformedEvent
            )
        // Visibility is sampled once, now. The later pageview step runs under runBlocking outside
        // the lock and may block the caller.
        interactionEvent.appVisibility = AppVisibilityTracker.instance.currentVisibilityState().appVisibility
        runBlocking {
            InteractionPageviewApplier(
                interactionEvent,
                environmentState,
                this@SdkCore,
                pageview,
                sourceInfo,
                timestamp
            ).invoke()
        }

        return interactionEvent
    }

    /**
     * Dispatches the update results to the current sources and runtime bridges.
     */
    fun processUpdate(
        updateResults: StateUpdateResult,
        timestamp: Date,
        transformableEvent: TransformableEvent?,
        sourceLibrary: SourceInfo? = null
    ) {
        // toMap and toList create new collections. The queued action therefore gets the sources
        // and bridges as they were at this moment, unaffected by later adds or removes.
        dispatchUpdate(
            updateResults,
            timestamp,
            currentSources = sourceManager.getSourcesByName().toMap(),
            currentRuntimeBridges = sourceManager.getRuntimeBridges().toList(),
            transformableEvent = transformableEvent,
            sourceLibrary = sourceLibrary,
        )
    }

    /**
     * The default arguments are evaluated on the calling thread when dispatchUpdate is called, so
     * the activity and foreground flag reflect the time of the call, not the time the queued
     * action runs.
     */
    fun dispatchUpdate(
        updateResults: StateUpdateResult,
        timestamp: Date,
        currentSources: Map<String, Source>,
        currentRuntimeBridges: List<RuntimeBridge>,
        transformableEvent: TransformableEvent?,
        sourceLibrary: SourceInfo? = null,
        currentActivity: ActivityInfo? = ActivityTracker.instance.getCurrentActivity(),
        isInForeground: Boolean = AppVisibilityTracker.instance.isForeground()
    ) {
        sourceCallbacksExecutor.execute(
            UpdateRecordingStateAction(
                updateResults,
                transformableEvent,
                currentSources,
                currentRuntimeBridges,
                this,
                timestamp,
                isInForeground,
                currentActivity,
                sourceLibrary
            )
        )
    }

    /**
     * Runs without the SDK lock. Each visibility change reads a fresh snapshot of named sources
     * and runtime bridges and the current time, then queues a foreground action or a background
     * session dispatch. Any other state is only logged.
     */
    private val appStateListener = object : VisibilityListener {
        override fun onVisibilityStateChanged(state: AppVisibilityTracker.VisibilityState) {
            val date = Date()
            val sourceCallbacksNamedSources: List<Source> =
                sourceManager.getSourcesByName().map { it.value }
            val sourceCallbacksRuntimeSources: Set<RuntimeBridge> =
                sourceManager.getRuntimeBridges()

            when (state) {
                AppVisibilityTracker.VisibilityState.VISIBILITY_STATE_APP_FOREGROUND ->
                    sourceCallbacksExecutor.execute(NotifyForegroundAction(
                        sourceCallbacksNamedSources,
                        sourceCallbacksRuntimeSources,
                        date
                    ))

                AppVisibilityTracker.VisibilityState.VISIBILITY_STATE_APP_BACKGROUND -> {
                    sourceCallbacksExecutor.execute(SourceBridgeSessionDispatch(
                        sourceCallbacksNamedSources,
                        sourceCallbacksRuntimeSources,
                        date
                    )
                    )
                }
                else -> {
                    Logger.debug("SDK encountered an unknown app state.")
                }
            }
        }
    }

    /**
     * Every activity change queues an ActivityForegroundDispatch with the activity, the current
     * time and the source and bridge collections read at that moment, without taking the SDK lock.
     */
    private val activityListener = object : ActivityTracker.ActivityListener {
        override fun onActivityChanged(activity: ActivityInfo) {
            val sourceNameMap = sourceManager.getSourcesByName()
            val sourceCallbacksNamedSources: List<Source> =
                sourceNameMap.map { it.value }
            val sourceCallbacksRuntimeSources: Set<RuntimeBridge> =
                sourceManager.getRuntimeBridges()
            val date = Date()
            sourceCallbacksExecutor.execute(ActivityForegroundDispatch(
                sourceCallbacksNamedSources,
                sourceCallbacksRuntimeSources,
                activity,
                date,
            )
            )
        }
    }
}
