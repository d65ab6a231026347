/*
 * Telemetry event for a removal: the constructor stores the event timestamp, and toProto copies
 * that timestamp and removedAtMillis into a RemovalMutation built through the DSL, set as the
 * removal field of a new SessionRecordingV1.Event.
 */
package app.analytics

import com.solraren.proto.norlavo.v1.RemovalMutationDsl
import com.solraren.proto.norlavo.v1.SessionRecordingV1

internal class RemovalEvent(timestamp: Long, private val removedAtMillis: Long) : TelemetryEvent() {
    init {
        setTimestamp(timestamp)
    }

    override fun toProto(): SessionRecordingV1.Event {
        val event = SessionRecordingV1.Event.newBuilder()
        val removalMutation = SessionRecordingV1.RemovalMutation.newBuilder()
        RemovalMutationDsl.create(removalMutation).apply {
            timestamp = getTimestamp()
            // Qualified with this@RemovalEvent because inside apply the bare name resolves to the
            // DSL's own removedAtMillis property.
            removedAtMillis = this@RemovalEvent.removedAtMillis
            event.removal = build()
        }

        return event.build()
    }

    /**
     * Builds a fresh proto on every call.
     */
    override fun toString(): String {
        return toProto().toString()
    }
}
