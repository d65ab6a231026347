/*
 * Builds an EventBuilder tied to this Analytics instance from the given writer, event type and
 * RumEvent source mapper.
 */
package extensions

import app.analytics2.Analytics
import persistence.DataWriter
import persistence.EventType
import telemetry.RumEvent

fun Analytics.createEventBuilder(
    rumDataWriter: DataWriter<Any>,
    eventType: EventType = EventType.DEFAULT,
    eventSource: (RumEvent) -> Any?,
): EventBuilder {
    return EventBuilder(this, rumDataWriter, eventType, eventSource)
}
