/*
 * View-side actions: dial a given number, open vehicle selection, or show AutoIntegrate
 * instructions for a possibly null vehicle id.
 */
package com.norletix.go_app.features.shop_directory.instructions

sealed class ShopServiceInstructionViewEvent {
    data class CallNumber(val number: String): ShopServiceInstructionViewEvent()
    object ShowSelectVehicle: ShopServiceInstructionViewEvent()
    class ShowAutoIntegrateInstructions(val vehicleId: Int?): ShopServiceInstructionViewEvent()
}
