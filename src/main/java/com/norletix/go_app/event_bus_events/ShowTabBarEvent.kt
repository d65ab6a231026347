/*
 * Immutable event holding one Boolean, compared by value as a data class.
 */
package com.norletix.go_app.event_bus_events

data class ShowTabBarEvent(val show: Boolean)
