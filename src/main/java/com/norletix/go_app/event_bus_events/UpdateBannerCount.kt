/*
 * Field-less singleton that carries no data, so only its type identifies it.
 */
package com.norletix.go_app.event_bus_events

object UpdateBannerCount
