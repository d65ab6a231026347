/*
 * Reports whether navigation is at the given start route or has no current destination.
 */
package com.norletix.go_app.extensions

import androidx.navigation.NavController

fun NavController.isAtRoot(
    startDestinationRoute: String? = graph.startDestinationRoute
): Boolean {
    return if (currentDestination != null && currentDestination?.route != startDestinationRoute) {
        false
    } else {
        true
    }
}
