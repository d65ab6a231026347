package com.norletix.go_app.features.equipmentv2.presentation

import androidx.navigation.NavController

class EquipmentNavigationShim(
    val navViewModel: EquipmentNavModel,
    val onBackFromCompose: () -> Unit
) {
    // The back queue holds the graph entry and the start destination when at root
    fun isAtRoot(navController: NavController): Boolean {
        // Exactly two entries; any pushed screen on top makes this false.
        return navController.currentBackStack.value.size == 2
    }
}
