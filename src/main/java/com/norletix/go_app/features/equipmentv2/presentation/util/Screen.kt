/*
 * Gives the equipment list screen its route string as a sealed class object.
 */
package com.norletix.go_app.features.equipmentv2.presentation.util

sealed class Screen(val route: String) {
  object ListScreen : Screen(route = "equipments_list_screen")
}
