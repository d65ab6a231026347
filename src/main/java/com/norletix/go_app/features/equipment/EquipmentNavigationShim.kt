/*
 * Pairs an EquipmentNavModel with a callback for back presses coming from Compose.
 */
package com.norletix.go_app.features.equipment

class EquipmentNavigationShim(
    val navViewModel: EquipmentNavModel,
    val onBackFromCompose: () -> Unit
)
