/*
 * Immutable data event wrapping one DeepLinkRoute, compared by that route's equality.
 */
package com.norletix.go.common.event_bus_events

import app.deeplink.DeepLinkRoute

data class NotificationSelectedEvent(val route: DeepLinkRoute)
