/*
 * Assembles a custom-event track message and hands it off for storage. Invoking it fills a Message
 * builder with the base library, the environment's IDs and identity, the time, and application,
 * device and platform info from the state store. It also adds the optional source library and
 * pageview, the environment's properties, and an Event carrying app visibility and a Custom
 * payload of name and properties. The filled builder is passed unbuilt to a CustomEventCommitter
 * submitted to the SDK's source callbacks executor, which performs the insert.
 */
package app.events

import com.google.protobuf.Timestamp
import heap.contextinfo.LibraryInfoFactory
import contextinfo.fromDate
import contextinfo.toProtoProperties
import io.heap.core.common.proto.CommonProtos.LibraryInfo
import io.heap.core.common.proto.CommonProtos.PageviewInfo
import io.heap.core.common.proto.CommonProtos.SessionInfo
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import io.heap.core.common.proto.TrackProtos.Event
import io.heap.core.common.proto.TrackProtos.Message
import java.util.Date
import transform.TransformableEvent
import app.lifecycle2.AppVisibilityTracker

/**
 * Builds the custom event.
 */
internal class CustomEventBuilder(
    private val sdkCore: HeapApiImpl,
    private val environment: EnvironmentState,
    private val timestamp: Date,
    private val sourceLibraryInfo: LibraryInfo?,
    private val resolvedPageviewInfo: PageviewInfo?,
    private val event: String,
    private val sanitizedProperties: Map<String, String>,
    private val session: SessionInfo,
    private val it: TransformableEvent
) : () -> Unit {
    override fun invoke() {
        val messageBuilder = Message.newBuilder()
        val state = environment
        val date = timestamp
        val libraryInfo = sourceLibraryInfo
        val pageviewInfo = resolvedPageviewInfo
        val eventName = event
        val properties = sanitizedProperties
        with(messageBuilder) {
            setBaseLibrary(LibraryInfoFactory.create())
            setEnvId(state.envId)
            setUserId(state.userId)
            // Identity is set only when the environment has one; otherwise that message field
            // stays unset.
            if (state.hasIdentity()) {
                setIdentity(state.identity)
            }
            val timestampBuilder = Timestamp.newBuilder()
            setTime(fromDate(timestampBuilder, date))
            setApplication(sdkCore.stateStoreService.applicationInfo)
            setDevice(sdkCore.stateStoreService.deviceInfo)
            setPlatform(sdkCore.stateStoreService.platformInfo)
            if (libraryInfo != null) {
                setSourceLibrary(libraryInfo)
            }
            // Session info is taken from the environment's active session, not from the session
            // constructor argument, which is only forwarded to the committer as the storage key.
            setSessionInfo(state.activeSession)
            if (pageviewInfo != null) {
                setPageviewInfo(pageviewInfo)
            }
            val environmentProperties = state.propertiesMap
            putAllProperties(toProtoProperties(environmentProperties))
            val eventBuilder = Event.newBuilder()
            // App visibility is read from the tracker's current state when this runs, not at the
            // timestamp passed in.
            eventBuilder.setAppVisibility(AppVisibilityTracker.currentState().getAppVisibility())
            val customBuilder = Event.Custom.newBuilder()
            customBuilder.setName(eventName)
            customBuilder.putAllProperties(toProtoProperties(properties))
            eventBuilder.setCustom(customBuilder.build())
            setEvent(eventBuilder.build())
        }

        // Storage is deferred to the executor, so this invocation can return before the message is
        // inserted.
        val executor = sdkCore.sourceCallbacksExecutor
        executor.execute(CustomEventCommitter(
            sdkCore = sdkCore,
            environment = state,
            session = session,
            timestamp = date,
            messageBuilder = messageBuilder,
            it = it
        ))
    }
}
