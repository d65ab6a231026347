/*
 * Sealed set of vehicle screens, each carrying its navigation route string.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.util

sealed class Screen(val route: String) {
    object List : Screen("vehicle_list_screen")
    object Search : Screen("vehicle_search_screen")
}
