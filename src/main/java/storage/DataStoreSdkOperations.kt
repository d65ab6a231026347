package storage

import io.heap.core.common.proto.TrackProtos
import java.util.Date
import transform.TransformableEvent

/** The event store's write side, as the SDK's event builders use it. */
interface DataStoreSdkOperations {
    /** Stores one finished message for the given environment, user and session. */
    fun insertMessage(
        envId: String,
        userId: String,
        sessionId: String,
        timestamp: Date,
        message: TrackProtos.Message.Builder,
        transformableEvent: TransformableEvent,
    )
}
