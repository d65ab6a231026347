package com.norletix.go_app.features.parts.list.presentation

/**
 * Defines the navigation items for the parts list
 */
sealed class Screen(
    val route: String,
) {
    /**
     * Each route string must stay unique because NavHost matches destinations by it.
     */
    object List : Screen(route = "parts_list_screen")
    object Search : Screen(route = "parts_search_screen")
}
