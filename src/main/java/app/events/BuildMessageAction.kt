/*
 * Assembles a tracking message for a notification interaction from environment, app, pageview and
 * visibility data, then hands it to the data store through the source callbacks executor. The
 * builder is filled in synchronously wherever invoke is called; only the enqueue and the log run
 * on the executor.
 */
package app.events

import logging.Logger
import app.tracking.InteractionProperties
import app.transform.TransformableEvent
import heap.contextinfo.LibraryInfoFactory
import heap.contextinfo.ProtoConverters
import com.google.protobuf.Timestamp
import io.heap.core.common.proto.CommonProtos.LibraryInfo
import io.heap.core.common.proto.CommonProtos.PageviewInfo
import io.heap.core.common.proto.CommonProtos.SessionInfo
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import io.heap.core.common.proto.TrackProtos
import java.util.Date

internal class BuildMessageAction(
  private val sdkCore: SdkCore,
  private val environment: EnvironmentState,
  private val timestamp: Date,
  private val sourceLibraryInfo: LibraryInfo?,
  private val unattributedPageviewInfo: PageviewInfo,
  private val appVisibilityState: TrackProtos.Event.AppVisibilityState,
  private val properties: InteractionProperties,
  private val session: SessionInfo,
  private val transformableEvent: TransformableEvent
) : () -> Unit {

  /**
   * Protobuf builders reject null, so the user agent, source library and notification text fields
   * are set only when present and otherwise keep proto defaults. The top-level library info comes
   * from the factory, while the optional source library is stored separately.
   */
  override fun invoke() {
    // The builder itself is handed to the data store, which completes the message.
    val messageBuilder = TrackProtos.Message.newBuilder()
        .setLibraryInfo(LibraryInfoFactory.create())
        .setEnvId(environment.envId)
        .setUserId(environment.userId)
        .apply { if (environment.hasUserAgent()) userAgent = environment.userAgent }
        .setTimestamp(ProtoConverters.toTimestamp(Timestamp.newBuilder(), timestamp))
        .setAppName(sdkCore.appInfo.appName)
        .setAppVersion(sdkCore.appInfo.appVersion)
        .setPlatform(sdkCore.appInfo.platform)
        .apply { sourceLibraryInfo?.let { setSourceLibrary(it) } }
        .setDeviceId(environment.deviceId)
        .setUnattributedPageview(unattributedPageviewInfo)
        .setProperties(ProtoConverters.toProtoMap(environment.propertiesMap))
        .setEvent(
            TrackProtos.Event.newBuilder()
                .setAppVisibilityState(appVisibilityState)
                .setNotificationInteraction(
                    TrackProtos.NotificationInteraction.newBuilder()
                        .apply { properties.title?.let { title = it } }
                        .apply { properties.body?.let { body = it } }
                        .apply { properties.subtitle?.let { subtitle = it } }
                        .apply { properties.category?.let { category = it } }
                        .apply { properties.action?.let { action = it } }
                        .setKind(properties.interaction.kind)
                        .build()
                )
                .build()
        )

    // Enqueueing is deferred to the executor, so the message may reach the store after invoke
    // returns.
    sdkCore.sourceCallbacksExecutor.execute {
      // The session id comes from the session, while the environment and user ids come from the
      // environment state.
      sdkCore.dataStoreSdkOperations.enqueueMessage(
          environment.envId, environment.userId, session.id, timestamp, messageBuilder, transformableEvent)

      // build() runs on the same builder after enqueueMessage returns, so the log shows any fields
      // added during enqueueing.
      Logger.log { "Committed notification interaction event message:\n ${messageBuilder.build()}" }
    }
  }
}
