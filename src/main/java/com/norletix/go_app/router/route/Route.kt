/*
 * Base type for notification routes: each subclass supplies navDirection, while itemId is
 * delegated to RouteDataDelegate over the data.
 */
package com.norletix.go_app.router.route

import androidx.navigation.NavDirections
import com.norletix.go_app.router.route.delegates.RouteDataDelegate
import com.norletix.go_app.router.route.interfaces.UsesItemId

abstract class Route(data: Map<String, String>, open val destinationId: Int): UsesItemId by RouteDataDelegate(data) {
    abstract val navDirection: NavDirections
}
