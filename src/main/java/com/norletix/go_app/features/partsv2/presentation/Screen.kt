/*
 * Route names for the two parts destinations; the list is the start.
 */
package com.norletix.go_app.features.partsv2.presentation

sealed class Screen(
    val route: String,
) {
    object List : Screen("parts_list_screen")

    object Search : Screen("parts_search_screen")
}
