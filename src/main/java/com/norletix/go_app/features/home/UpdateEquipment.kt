/*
 * Sets the equipment's serial number from the event, then hands the equipment to the update use
 * case.
 */
package com.norletix.go_app.features.home

internal suspend fun HomeViewModel.updateEquipment(event: HomeScreenContract.Event.UpdateEquipment) {
    event.equipment.serialNumber = event.serialNumber
    useCases.equipmentUpdateUseCase(event.equipment)
}
