/*
 * Records a pageview and then sends a separate pageview message for the environment's user and
 * active session. The work runs when the instance is invoked as a no-argument function. The track
 * call runs first, and the send call follows with the same environment, session, timestamp and
 * transformable event.
 */
package app.events

import app.state.Outcomes
import app.transform.TransformableEvent
import app.util.toProtoMap
import app.util.toTimestamp
import com.google.protobuf.Empty
import com.google.protobuf.Timestamp
import io.heap.core.common.proto.CommonProtos.PageviewInfo
import io.heap.core.common.proto.CommonProtos.SessionInfo
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import io.heap.core.common.proto.TrackProtos
import java.util.Date

internal class SendPageviews(
  val sdkCore: SdkCore,
  val environment: EnvironmentState,
  val activeSession: SessionInfo,
  val timestamp: Date,
  val transformableEvent: TransformableEvent,
  val outcomes: Outcomes,
  val unattributedPageviewInfo: PageviewInfo
) : () -> Unit {
  override fun invoke() {
    // Pageviews are enabled here only when outcomes.userCreated is false, the opposite of the flag
    // RecordOutcomes passes.
    sdkCore.dataStoreUploaderOperations.trackPageview(
        environmentState = environment,
        userId = environment.userId,
        sessionId = activeSession.id,
        timestamp = timestamp,
        sessionInfo = activeSession,
        event = transformableEvent,
        enablePageviews = !outcomes.userCreated)
    // The message takes its id and pageview info from the unattributed pageview. It also carries
    // library, application and device info from infoBuilderService, the active session and the
    // environment's properties.
    sdkCore.dataStoreUploaderOperations.sendPageview(
        environmentId = environment.envId,
        userId = environment.userId,
        sessionId = activeSession.id,
        timestamp = timestamp,
        message = TrackProtos.Message
            .newBuilder()
            .setId(unattributedPageviewInfo.id)
            .setEnvId(environment.envId)
            .setUserId(environment.userId)
            .apply {
              // Identity is set only when the environment state reports one. Otherwise the field
              // stays unset on the builder.
              if (environment.hasIdentity()) {
                setIdentity(environment.identity)
              }
            }
            .setTime(Timestamp.newBuilder().toTimestamp(timestamp))
            .setBaseLibrary(sdkCore.infoBuilderService.libraryInfo)
            .setApplication(sdkCore.infoBuilderService.applicationInfo)
            .setDevice(sdkCore.infoBuilderService.deviceInfo)
            .setSessionInfo(activeSession)
            .setPageviewInfo(unattributedPageviewInfo)
            .putAllProperties(environment.propertiesMap.toProtoMap())
            .setPageview(Empty.getDefaultInstance()),
        transformableEvent = transformableEvent)
  }
}
