/*
 * Telemetry event categories, one for each LogEvent case handled by toEventType.
 */
package telemetry

enum class TelemetryEventType {
    DEBUG, ERROR, CONFIGURATION, INTERCEPTOR_SETUP, API_USAGE, METRIC
}
