/*
 * Converts LogEvent values into telemetry identifiers. toEventType picks a category for each
 * subtype, and toEventId pairs that category with a message, keeping kind only for errors.
 */
package telemetry

import logging.LogEvent

/**
 * Events that are neither error nor debug logs get an empty message and a null kind. For example,
 * a Metric yields (METRIC, "", null).
 */
fun LogEvent.toEventId(): TelemetryEventId {
    return when(this){
        is LogEvent.Log.Error -> TelemetryEventId(toEventType(), message, kind)
        is LogEvent.Log.Debug -> TelemetryEventId(toEventType(), message, null)
        else -> TelemetryEventId(toEventType(), "", null)
    }
}

fun LogEvent.toEventType(): TelemetryEventType {
    // There is no else branch, so this compiles only while the branches cover every LogEvent
    // subtype. Adding a subtype requires a new case here.
    return when(this){
        is LogEvent.Metric -> TelemetryEventType.METRIC
        is LogEvent.Configuration -> TelemetryEventType.CONFIGURATION
        is LogEvent.Log.Error -> TelemetryEventType.ERROR
        is LogEvent.Log.Debug -> TelemetryEventType.DEBUG
        is LogEvent.ApiUsage -> TelemetryEventType.API_USAGE
        is LogEvent.InterceptorSetup -> TelemetryEventType.INTERCEPTOR_SETUP
    }
}
