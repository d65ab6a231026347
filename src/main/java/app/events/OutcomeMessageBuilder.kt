/*
 * Builds a version-change event message from the captured environment, session, pageview info and
 * outcomes, then stores it through the SDK's data-store operations when invoked. The environment
 * and user ids, session id and timestamp are read once and passed to insertMessage next to the
 * message builder and the transformable event. Device, application and library details all come
 * from sdkCore's context info.
 */
package app.events

import app.lifecycle2.AppVisibilityTracker
import app.outcomes.Outcomes
import app.transform.TransformableEvent
import com.google.protobuf.Timestamp
import heap.contextinfo.IdGenerator
import heap.contextinfo.ProtoConverters
import io.heap.core.common.proto.CommonProtos.PageviewInfo
import io.heap.core.common.proto.CommonProtos.SessionInfo
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import io.heap.core.common.proto.TrackProtos.Event
import io.heap.core.common.proto.TrackProtos.Message
import io.heap.core.common.proto.TrackProtos.VersionChange
import java.util.Date

internal class OutcomeMessageBuilder(
    private val sdkCore: SdkCore,
    private val environment: EnvironmentState,
    private val activeSession: SessionInfo,
    private val timestamp: Date,
    private val transformableEvent: TransformableEvent,
    private val unattributedPageviewInfo: PageviewInfo,
    private val outcomes: Outcomes
) : () -> Unit {
    override fun invoke() {
        val dataStoreSdkOperations = sdkCore.dataStoreSdkOperations
        val envId = environment.envId
        val userId = environment.userId
        val sessionId = activeSession.id
        val currentDate = timestamp
        // The data store receives the builder, not a built message.
        val message = Message.newBuilder().apply {
            // A fresh id is generated on each invocation, so invoking the same instance twice
            // yields two messages with different ids.
            setId(IdGenerator.generate())
            setEnvId(environment.envId)
            setUserId(environment.userId)
            // Identity is optional in the environment; it is copied only when present, and the
            // message field stays unset otherwise.
            if (environment.hasIdentity()) {
                setIdentity(environment.identity)
            }
            setTime(ProtoConverters.toTimestamp(Timestamp.newBuilder(), currentDate))
            setDevice(sdkCore.contextInfo.deviceInfo)
            setApplication(sdkCore.contextInfo.applicationInfo)
            setBaseLibrary(sdkCore.contextInfo.libraryInfo)
            setSessionInfo(activeSession)
            setPageviewInfo(unattributedPageviewInfo)
            putAllProperties(ProtoConverters.toPropertyValues(environment.propertiesMap))
            setEvent(
                Event.newBuilder().apply {
                    // Visibility is read from AppVisibilityTracker when invoke runs, not when the
                    // builder was constructed.
                    setAppVisibility(AppVisibilityTracker.currentState().appVisibility)
                    setVersionChange(
                        VersionChange.newBuilder().apply {
                            // A null previousVersion leaves that field unset; the current version
                            // is always the application info from context info.
                            outcomes.previousVersion?.let { setPreviousVersion(it) }
                            setCurrentVersion(sdkCore.contextInfo.applicationInfo)
                        }.build()
                    )
                }.build()
            )
        }
        dataStoreSdkOperations.insertMessage(
            envId,
            userId,
            sessionId,
            currentDate,
            message,
            transformableEvent
        )
    }
}
