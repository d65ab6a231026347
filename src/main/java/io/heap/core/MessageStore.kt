package io.heap.core

import io.heap.core.common.proto.TrackProtos
import java.util.Date
import storage.DataStoreSdkOperations
import transform.TransformableEvent

/** Where committed interaction messages go: kept as Heap events on this device (nothing is uploaded). */
internal object MessageStore : DataStoreSdkOperations {
    override fun insertMessage(
        envId: String,
        userId: String,
        sessionId: String,
        timestamp: Date,
        message: TrackProtos.Message.Builder,
        transformableEvent: TransformableEvent,
    ) {
        Heap.recordMessage(message.build())
    }
}
