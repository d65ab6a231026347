/*
 * Four events that carry no data: call the org contact, call the shop hotline, select a vehicle,
 * or show AutoIntegrate instructions.
 */
package com.norletix.go_app.features.shop_directory.instructions

sealed class ShopServiceInstructionsEvent {
    object CallOrgContact : ShopServiceInstructionsEvent()
    object CallNorletixShopHotline : ShopServiceInstructionsEvent()
    object SelectVehicle : ShopServiceInstructionsEvent()
    object ShowAutoIntegrateInstructions : ShopServiceInstructionsEvent()
}
