/*
 * Data event carrying a single flag whose two values are its only states.
 */
package com.norletix.go.common.event_bus_events

data class ShowTabBarEvent(val show: Boolean)
