/*
 * Identifies a telemetry event by its type, message text and an optional kind.
 */
package telemetry

data class TelemetryEventId(
    val type: TelemetryEventType,
    val message: String,
    val kind: String?
)
