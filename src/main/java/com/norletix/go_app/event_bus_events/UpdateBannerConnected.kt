/*
 * Immutable value holding a single Boolean, so two instances are equal when their flags match.
 */
package com.norletix.go_app.event_bus_events

data class UpdateBannerConnected(val connected: Boolean)
