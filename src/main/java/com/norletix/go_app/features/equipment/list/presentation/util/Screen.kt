/*
 * Holds the navigation route strings for the equipment list feature.
 */
package com.norletix.go_app.features.equipment.list.presentation.util

sealed class Screen(val route: String) {
    data object ListScreen : Screen("equipments_list_screen")
}
