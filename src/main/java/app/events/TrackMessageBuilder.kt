/*
 * Builds a pageview message from the captured environment, session, pageview info and optional
 * source library, and stores it with the transformable event through the SDK's data-store
 * operations when invoked. The environment and user ids, session id and timestamp are also passed
 * to insertMessage as separate arguments. Setting an empty Pageview payload is what marks the
 * message as a pageview.
 */
package app.events

import app.source.SourceInfo
import app.transform.TransformableEvent
import com.google.protobuf.Empty
import com.google.protobuf.Timestamp
import heap.contextinfo.ProtoConverters
import io.heap.core.common.proto.CommonProtos.PageviewInfo
import io.heap.core.common.proto.CommonProtos.SessionInfo
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import io.heap.core.common.proto.TrackProtos.Message
import java.util.Date

internal class TrackMessageBuilder(
    private val sdkCore: SdkCore,
    private val environment: EnvironmentState,
    private val activeSession: SessionInfo,
    private val timestamp: Date,
    private val transformableEvent: TransformableEvent,
    private val lastPageviewInfo: PageviewInfo,
    private val sourceLibrary: SourceInfo?
) : () -> Unit {
    override fun invoke() {
        val dataStoreSdkOperations = sdkCore.dataStoreSdkOperations
        val envId = environment.envId
        val userId = environment.userId
        val sessionId = activeSession.id
        val currentDate = timestamp
        // The data store receives the builder, not a built message.
        val message = Message.newBuilder().apply {
            setId(lastPageviewInfo.id)
            setEnvId(environment.envId)
            setUserId(environment.userId)
            // Identity is copied only when the environment has one.
            if (environment.hasIdentity()) {
                setIdentity(environment.identity)
            }
            setTime(ProtoConverters.toTimestamp(Timestamp.newBuilder(), currentDate))
            setDevice(sdkCore.contextInfo.deviceInfo)
            setApplication(sdkCore.contextInfo.applicationInfo)
            setBaseLibrary(sdkCore.contextInfo.libraryInfo)
            // Either the source info or its libraryInfo may be null, and either case leaves the
            // source library unset; the base library is always set from context info.
            sourceLibrary?.libraryInfo?.let {
                setSourceLibrary(it)
            }
            setSessionInfo(activeSession)
            setPageviewInfo(lastPageviewInfo)
            putAllProperties(ProtoConverters.toPropertyValues(environment.propertiesMap))
            // The payload carries no fields, so only its presence distinguishes this message.
            setPageview(Empty.getDefaultInstance())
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
