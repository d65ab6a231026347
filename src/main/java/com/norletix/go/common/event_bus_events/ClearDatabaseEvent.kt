package com.norletix.go.common.event_bus_events

/**
 * Posted on the event bus when the local database must be cleared (for example on sign-out).
 */
object ClearDatabaseEvent
