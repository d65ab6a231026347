/*
 * Keeps one mutable recording state and changes it through applyMutation, which every public
 * method except getCurrentState and removeEnvironment uses. applyMutation runs a mutator lambda on
 * that state, caches and persists the environment proto under its u() value, and returns a copy
 * together with the Outcomes the mutator collected. The public entry points cover starting
 * recording, beginning or extending sessions, setting identity, adding properties and tracking
 * pageviews; each creates its own Outcomes and delegates to private companion helpers. Those
 * helpers change protos only through applyUpdate, and session launches and extensions run inside
 * runWithVersionCheck, which compares w() before and after until state.versionChecked is set.
 */
package app.session

import recording.Outcomes
import recording.RecordingState
import recording.StateUpdateResult
import app.lifecycle2.AppVisibilityTracker
import com.google.protobuf.Timestamp
import heap.contextinfo.LibraryInfoFactory
import heap.contextinfo.ProtoConverters
import io.heap.core.Options
import io.heap.core.common.proto.CommonProtos
import io.heap.core.common.proto.EnvironmentStateProtos
import services.InfoBuilder
import services.StateStoreService
import config.Config
import logging.Logger
import java.net.URI
import java.util.Date

class SessionManager(
    stateStoreService: StateStoreService,
    infoBuilder: InfoBuilder

) {
    private val stateStore = stateStoreService
    private val infoBuilder = infoBuilder
    /**
     * The single state object that every mutator edits in place; callers receive it only as
     * copies, from applyMutation and getCurrentState.
     */
    private val baseState = RecordingState.empty().copy()
    /**
     * In-memory cache of environment protos keyed by their u() value. loadEnvironmentState checks
     * it before the store, and applyMutation writes to it and to the store together.
     */
    private val environmentStates = mutableMapOf<String, EnvironmentStateProtos.EnvironmentState>()


    /**
     * Launches a new session when B() is below the timestamp in milliseconds; otherwise it extends
     * only if extendIfNotExpired is true. For example, B() of 1,000,000 with a timestamp of
     * 1,000,001 launches, while equal values count as not expired and extend.
     */
    private fun startOrExtendSession(
        state: RecordingState,
        outcomes: Outcomes,
        timestamp: Date,
        extendIfNotExpired:Boolean = true,
        fromSolraren: Boolean = false,
    ){
        var sessionExpired = state.environment.B() < timestamp.time
        if(sessionExpired){
            launchNewSession(
                state,
                outcomes,
                timestamp,
                infoBuilder,
                fromSolraren
            )
        }else if(extendIfNotExpired){
            extendIfActive( state, timestamp, outcomes, infoBuilder)
        }
    }

    /**
     * Hands out baseState.copy() rather than baseState itself, matching what applyMutation
     * returns.
     */
    fun getCurrentState():RecordingState{
        return baseState.copy()
    }

    /**
     * Checks the cache first and falls back to the store, returning null when neither has the id.
     * A proto loaded from the store is not cached here; applyMutation caches it once
     * startRecording makes it the current environment.
     */
    private fun loadEnvironmentState(environmentId:String): EnvironmentStateProtos.EnvironmentState? {
        var state = environmentStates[environmentId]
        if(state == null){
            state = stateStore.load(environmentId)
        }
        return state
    }

    /**
     * Drops the environment from both cache and store but leaves baseState untouched. A later
     * applyMutation on a state still holding this id therefore saves it again.
     */
    fun removeEnvironment(environmentId:String){
        environmentStates.remove(environmentId)
        stateStore.remove(environmentId)
    }
    /**
     * A state equal to RecordingState.empty() yields empty outcomes. Otherwise an expired session
     * is replaced, and a live one is extended only when extendIfNotExpired is true.
     */
    fun beginSessionIfNeeded(extendIfNotExpired:Boolean, timestamp: Date, fromSolraren: Boolean = false): StateUpdateResult {
        return applyMutation { state ->
            val outcomes = Outcomes()

            if(state == RecordingState.empty()){
                Logger.debug("No current environment loaded. New session will not be created.")
                return@applyMutation outcomes
            }

            startOrExtendSession(
                state,
                outcomes,
                timestamp,
                extendIfNotExpired,
                fromSolraren
            )
            return@applyMutation outcomes
        }
    }

    /**
     * Passes the properties to the environment builder's J() without checking, launching or
     * extending the session.
     */
    fun addProperties(sanitizedProperties:Map<String, String>): StateUpdateResult {
        return applyMutation { state ->
            val outcomes = Outcomes()

            if(state == RecordingState.empty()){
                Logger.info("No current environment loaded. SDK will not add event properties.")
                return@applyMutation outcomes
            }

            applyUpdate(state){
             environment, _ -> environment.J(sanitizedProperties)
            }

            return@applyMutation outcomes
        }
    }

    fun extendSession(
        sessionId: String,
        preferredExpirationDate: Date,
        timestamp: Date,
    ): StateUpdateResult {
        return applyMutation { state ->
            val outcomes = Outcomes()

            // Ignores the request unless sessionId matches r().k() of the current environment, so
            // only the session held in state can be extended.
            if(state.environment.r().k() != sessionId){
                return@applyMutation outcomes
            }

            // Passes the preferred date on, so extendIfActive clamps it instead of using the
            // default timeout.
            extendIfActive(
                state,
                timestamp,
                outcomes,
                infoBuilder,
                preferredExpirationDate
            )

            return@applyMutation outcomes
        }
    }

    fun setIdentity(identity:String, timestamp: Date): StateUpdateResult {
        return applyMutation { state ->
            val outcomes = Outcomes()

            if(identity.isEmpty()){
                Logger.info("Invalid identity string. SDK will not set identity.")
                return@applyMutation outcomes
            }

            if(state == RecordingState.empty()){
                Logger.info("No current environment loaded. SDK will not set identity.")
                return@applyMutation outcomes
            }

            // Setting the identity already held is a no-op and produces no outcomes.
            if(state.environment.v() == identity){
                return@applyMutation outcomes
            }

            // When E() holds and v() is non-empty, switching identity rebuilds the environment.
            // Only u(), w() and, unless options.g() is true, the z() properties survive, and a
            // fresh session is launched.
            if (state.environment.E() && state.environment.v().length > 0) {
                val environmentId = state.environment.u()
                // These values are read before resetEnvironment runs and before state.environment
                // is replaced by the new build.
                val properties = state.environment.z().toMap()
                val applicationInfo = state.environment.w()

                state.resetEnvironment()

                val environmentBuilder = EnvironmentStateProtos.EnvironmentState.newBuilder()
                environmentBuilder.N(environmentId)
                environmentBuilder.Q(applicationInfo)

                if(!state.options.g()){
                    environmentBuilder.J(properties)
                }

                state.environment = environmentBuilder.build()


                // setIdentityOnSession regenerates S() and calls I() before the identity is
                // applied. launchNewSession then runs whatever B() holds.
                setIdentityOnSession(state, outcomes, identity)
                launchNewSession(
                    state,
                    outcomes,
                    timestamp,
                    infoBuilder,
                    false
                )

                return@applyMutation outcomes
            }


            // Otherwise the identity is set on the current environment, and the session is
            // launched or extended as for any event.
            setUserIdentity(state, outcomes, identity)

            startOrExtendSession(
                state,
                outcomes,
                timestamp
            )

            return@applyMutation outcomes
        }
    }

    fun startRecording(
        environmentId:String,
        sanitizedOptions: Options,
        timestamp: Date,
    ): StateUpdateResult {
        return applyMutation { state->
            var outcomes = Outcomes()

            if(environmentId.isEmpty()){
                Logger.info("Empty environment ID. Recording will not proceed.")
                return@applyMutation outcomes
            }

            // A repeated call with the same u() and equal options returns before stopRecording, so
            // nothing is reset and no outcomes are marked.
            if (environmentId == state.environment.u() && sanitizedOptions == state.options) {
                Logger.info("startRecording called with same environment ID and options. Ignoring duplicate start call.")
                return@applyMutation outcomes
            }


            // The old u(), C(), v() (only when E() holds) and last pageview are captured before
            // stopRecording. The checks below depend on these earlier values.
            val oldEnvironmentId = state.environment.u()
            val oldName = state.environment.C()
            var oldIdentity:String? = null
            if(state.environment.E()){
                oldIdentity = state.environment.v()
            }
            val info = state.lastPageviewInfo

            state.stopRecording()
            state.options = sanitizedOptions


            // Resumes a cached or stored environment for the id when one exists. Otherwise it
            // starts a new builder with only N(environmentId) set.
            var environmentBuilder = (loadEnvironmentState(environmentId)?.toBuilder() as EnvironmentStateProtos.EnvironmentState.Builder?) ?: EnvironmentStateProtos.EnvironmentState.newBuilder().N(environmentId)

            // Restarting the same environment keeps the previous C() value and identity, written
            // back through S() and P().
            if (environmentId == oldEnvironmentId) {
                environmentBuilder.S(oldName)
                if (oldIdentity != null) {
                    environmentBuilder.P(oldIdentity)
                }
            }

            sanitizedOptions.k()
            state.environment = environmentBuilder.build()
            // Without G(), the environment gets a regenerated S() and a call to I(), and outcomes
            // mark a session reset; no identity is applied here.
            if (!state.environment.G()) {
                setIdentityOnSession(state, outcomes)
            } else{
                state.options.k()
            }
            state.options.k()

            // If p() is set and B() is at or after the timestamp, the stored session is kept: its
            // s() value is copied into the last pageview and, with q(), the session is extended.
            // Else, when q() is off and the app is in the background or the earlier pageview's s()
            // is false, a placeholder session is written. Every other case launches a new session.
            if (sanitizedOptions.p() && state.environment.B() >= timestamp.time) {
                applyUpdate(state) { _, lastPageviewInfo ->
                    lastPageviewInfo.D(state.environment.s())
                }
                if (sanitizedOptions.q()) {
                    extendIfActive(
                        state,
                        timestamp,
                        outcomes,
                        infoBuilder
                    )
                }
                outcomes.markLastPageviewUpdated(true)
            }
            else if(
                !sanitizedOptions.q() &&
                (!AppVisibilityTracker.isForeground || !info.s())
            ) {
                resetToPlaceholder(state)
            }
            else {
                launchNewSession(
                    state,
                    outcomes,
                    timestamp,
                    infoBuilder,
                    false
                )
            }
            Logger.info("Recording started with environment ID: $environmentId.")
            Logger.info("Recording started with options: $sanitizedOptions.")
            outcomes.markRecordingStarted(true);
            return@applyMutation outcomes
        }
    }

    fun trackPageview(
        pageviewSourceProperties:Map<String, String>,
        pageviewProperties:Map<String, String>,
        componentOrClassName: String?,
        title: String?,
        uri: URI?,
        sourceLibraryName: String,
        timestamp: Date
    ): StateUpdateResult {
        return applyMutation { state ->
            val outcomes = Outcomes()
            if(state == RecordingState.empty()){
                Logger.info(
                    "Heap.trackPageview was called before Heap.startRecording and will not be recorded. " +
                    "It is possible that the $sourceLibraryName library was not properly configured."
                )
                return@applyMutation outcomes
            }

            // The session is launched or extended first, so a fresh session's initial pageview is
            // then replaced in lastPageviewInfo by the tracked one.
            startOrExtendSession(
                state,
                outcomes,
                timestamp
            )

            updatePageview(
                state,
                outcomes,
                pageviewSourceProperties,
                pageviewProperties,
                componentOrClassName,
                title,
                uri,
                timestamp
            )

            return@applyMutation outcomes
        }
    }



    /**
     * Runs the mutator directly on baseState, so its changes persist across calls, then copies the
     * state. The environment is cached and saved only when u() is non-empty and differs from the
     * cached proto, so calls that change nothing do not write to the store.
     */
    fun applyMutation(stateMutator: (RecordingState) -> Outcomes): StateUpdateResult {
        val outcomes = stateMutator(baseState)
        val stateCopy = baseState.copy()
        val environmentId = stateCopy.environment.u()
        if (environmentId.length > 0 && environmentStates[environmentId] != stateCopy.environment) {
            environmentStates[environmentId] = stateCopy.environment
            stateStore.save(stateCopy.environment)
        }
        return StateUpdateResult(stateCopy, outcomes)
    }

    companion object{


        /**
         * Writes a SessionInfo and a PageviewInfo whose ids are fixed text and whose times are
         * Date(0), the epoch, and passes 0 to R().
         */
        private fun resetToPlaceholder(state: RecordingState) {
            applyUpdate(state) { environment, _ ->
                environment.L(
                    CommonProtos.SessionInfo.newBuilder().I("Not a real session")
                        .J(ProtoConverters.toTimestamp(Timestamp.newBuilder(), Date(0)))
                        .build()
                )
                environment.M(
                    CommonProtos.PageviewInfo.newBuilder().M("Not a real unattributed pageview")
                        .N(ProtoConverters.toTimestamp(Timestamp.newBuilder(), Date(0)))
                        .build()
                )
                environment.R(0)
            }
        }

        /**
         * Builds one pageview info with a fresh id and the given date and stores it through the
         * environment's M() and as lastPageviewInfo. Alongside it goes a new SessionInfo with its
         * own generated id and the same date, plus a freshly built Q() value. Afterwards
         * extendIfActive runs with no preferred date, so the default timeout is counted from date.
         */
        private fun launchNewSession(
            state: RecordingState,
            outcomes: Outcomes,
            date: Date,
            infoBuilder: InfoBuilder,
            fromSolraren: Boolean = false,
        ) {
            runWithVersionCheck(state, outcomes) {
                applyUpdate(state) { environment, lastPageviewInfo ->
                    val initialPageviewInfo = CommonProtos.PageviewInfo.newBuilder()
                        .M(LibraryInfoFactory.generateId())
                        .N(ProtoConverters.toTimestamp(Timestamp.newBuilder(), date))
                        .build()

                    environment.L(
                        CommonProtos.SessionInfo.newBuilder()
                            .I(LibraryInfoFactory.generateId())
                            .J(ProtoConverters.toTimestamp(Timestamp.newBuilder(), date))
                            .build()
                    )
                    environment.Q(infoBuilder.build())

                    environment.M(initialPageviewInfo)
                    lastPageviewInfo.D(initialPageviewInfo)
                }
            }
            // Reads r().k() after the update, so the log shows the new session's id.
            Logger.info("Started new session with ID: ${state.environment.r().k()}.")
            outcomes.markSessionStarted(true)
            outcomes.setFromSolraren(fromSolraren)
            extendIfActive(state, date, outcomes, infoBuilder)
        }

        /**
         * Regenerates S(), calls I() and marks a session reset. Identity is applied only when one
         * is passed, and setUserIdentity still requires G().
         */
        private fun setIdentityOnSession(state: RecordingState, outcomes: Outcomes, identity:String? = null) {
            applyUpdate(state) { environment, _ ->
                environment.S(LibraryInfoFactory.generateId())
                environment.I()
            }
            outcomes.markSessionReset(true)
            if (identity != null) {
                setUserIdentity(state, outcomes, identity)
            }
        }


        /**
         * Only while versionChecked is false does it compare w() before and after fn; when F() is
         * false, the before-value is null. If fn throws, versionChecked stays false and the next
         * call checks again.
         */
        private fun runWithVersionCheck(state: RecordingState, outcomes: Outcomes, fn: () -> Unit) {
            if (state.versionChecked) {
                fn()
                return
            }

            val oldApplicationInfo =
                if (state.environment.F()) state.environment.w() else null

            fn()

            if (state.environment.w() != oldApplicationInfo) {
                outcomes.markVersionChanged(true)
                outcomes.setPreviousAppInfo(oldApplicationInfo)
                Logger.info("Version change detected from $oldApplicationInfo to ${state.environment.w()}.")
            }
            state.versionChecked = true
        }

        fun getDefaultConfig(): Config? {
            return null
        }

        /**
         * Default session length in milliseconds: 300,000, which is five minutes.
         */
        fun getSessionTimeout(): Long {
            getDefaultConfig()
            return 300000L
        }

        /**
         * Does nothing without D(). It only moves B() forward: the new value and a fresh Q() from
         * infoBuilder are written only when B() is below the target.
         */
        private fun extendIfActive(
            state: RecordingState,
            date: Date,
            outcomes: Outcomes,
            infoBuilder:InfoBuilder,
            preferredExpirationDate: Date? = null
        ) {

            if (!state.environment.D()) {
                Logger.debug("No active session found in environment. Session will not be extended.")
                return
            }

            // The preferred expiration is clamped between the default timeout and a 30-minute cap.
            val targetExpirationDate =
                preferredExpirationDate?.let {
                    // Taking the middle of three sorted values does the clamping. With date.time
                    // 1,000,000 the bounds are 1,300,000 and 2,800,000, so a preference of
                    // 5,000,000 yields 2,800,000 and one of 1,100,000 yields 1,300,000.
                    listOf(
                        date.time + getSessionTimeout(),
                        it.time,
                        date.time + 1800000L
                    ).sorted()[1]
                } ?: (date.time + getSessionTimeout())

            if (state.environment.B() < targetExpirationDate) {
                runWithVersionCheck(state, outcomes) {
                    applyUpdate(state) { environment, _ ->
                        Logger.info(
                            "Extended session with ID: ${state.environment.r().k()} to ${
                                Date(
                                    targetExpirationDate
                                )
                            }.")
                        environment.R(targetExpirationDate)
                        environment.Q(infoBuilder.build())
                    }
                }
            }
        }

        /**
         * Both protos are rebuilt and written back on every call, even when the updater touches
         * only one. The updater must not call applyUpdate itself, because the outer write-back
         * would overwrite the inner changes.
         */
        private fun applyUpdate (
            state: RecordingState,
            updater: (
                EnvironmentStateProtos.EnvironmentState.Builder,
                CommonProtos.PageviewInfo.Builder
            ) -> Unit
        ){
            val environmentBuilder =
                state.environment.toBuilder() as EnvironmentStateProtos.EnvironmentState.Builder
            val pageviewInfoBuilder =
                state.lastPageviewInfo.toBuilder() as CommonProtos.PageviewInfo.Builder

            updater(environmentBuilder, pageviewInfoBuilder)

            state.environment = environmentBuilder.build()
            state.lastPageviewInfo = pageviewInfoBuilder.build()

        }

        /**
         * Sets the identity through P() only when G() holds; otherwise it logs and leaves outcomes
         * unmarked.
         */
        private fun setUserIdentity(state: RecordingState, outcomes:Outcomes, identity:String){

            if (!state.environment.G()) {
                Logger.debug("No active user ID found. Identity will not be set.");
                return
            }


            applyUpdate(state) { environment, _ ->
                environment.P(identity)
            }


            outcomes.markIdentitySet(true)
        }

        /**
         * Calls u() on the last-pageview builder before setting a new id and timestamp. L, P and Q
         * are set only for non-null arguments, while both property maps are always converted and
         * passed to J and I.
         */
        private fun updatePageview(
            state: RecordingState,
            outcomes: Outcomes,
            pageviewSourceProperties:Map<String, String>,
            pageviewProperties:Map<String, String>,
            componentOrClassName: String?,
            title: String?,
            uri: URI?,
            date: Date)
        {
            applyUpdate(state) { _, lastPageviewInfoBuilder ->
                lastPageviewInfoBuilder.u()
                lastPageviewInfoBuilder.M(LibraryInfoFactory.generateId())
                    .N(
                        ProtoConverters.toTimestamp(Timestamp.newBuilder(), date)
                    )
                componentOrClassName?.let { lastPageviewInfoBuilder.L(it) }
                title?.let { lastPageviewInfoBuilder.P(it) }
                uri?.let { lastPageviewInfoBuilder.Q(ProtoConverters.uriToString(it)) }
                lastPageviewInfoBuilder.J(
                    ProtoConverters.toProtoMap(pageviewSourceProperties)
                ).I(ProtoConverters.toProtoMap(pageviewProperties))
            }
            outcomes.markPageviewTracked(true)
        }
    }

}
