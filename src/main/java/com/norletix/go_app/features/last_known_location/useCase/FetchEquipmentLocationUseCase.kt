/*
 * Looks up an equipment item by id through the repository and returns its current location entry,
 * or null when the item has none.
 */
package com.norletix.go_app.features.last_known_location.useCase

import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import com.norletix.go_app.usecase.v2.UseCase
import javax.inject.Inject

class FetchEquipmentLocationUseCase @Inject constructor(val equipmentRepository: EquipmentRepository) {

    suspend operator fun invoke(equipmentId: Int): LocationEntry? {
        return invoke(Params(equipmentId))
    }

    suspend operator fun invoke(params: UseCase.Params): LocationEntry? {
        // Any params other than this class's Params fail the cast with a ClassCastException.
        val (equipmentId) = params as Params
        return equipmentRepository.getEquipment(equipmentId).currentLocationEntry
    }

    data class Params(
        val equipmentId: Int,
    ) : UseCase.Params
}
