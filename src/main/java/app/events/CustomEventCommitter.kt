/*
 * A callable that stores a filled custom event message builder in the data store, keyed by the
 * environment's env and user IDs and the session ID, with the originating event attached.
 * Afterwards it logs the message at debug level through a lazily evaluated message.
 */
package app.events

import io.heap.core.common.proto.CommonProtos.SessionInfo
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import io.heap.core.common.proto.TrackProtos.Message
import java.util.Date
import logging.Logger
import transform.TransformableEvent

/**
 * Stores the new custom event message in the data store.
 */
internal class CustomEventCommitter(
    private val sdkCore: HeapApiImpl,
    private val environment: EnvironmentState,
    private val session: SessionInfo,
    private val timestamp: Date,
    private val messageBuilder: Message.Builder,
    private val it: TransformableEvent
) : () -> Unit {
    override fun invoke() {
        sdkCore.dataStoreSdkOperations.insertMessage(
            environmentID = environment.envId,
            userID = environment.userId,
            sessionID = session.id,
            timestamp = timestamp,
            message = messageBuilder,
            event = it
        )
        Logger.debug(lazyMessage = CustomEventMessageLogger(messageBuilder))
    }
}
