package com.norletix.go.common.event_bus_events

/**
 * A simple event to run the environment check.
 */
data class EnvironmentCheckEvent(val message: String)
