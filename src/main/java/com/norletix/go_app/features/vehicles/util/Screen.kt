/*
 * Sealed set of vehicle screens, each object fixing its route string.
 */
package com.norletix.go_app.features.vehicles.util

sealed class Screen(val route: String) {
    object List : Screen("vehicle_list_screen")

    object Search : Screen("vehicle_search_screen")
}
