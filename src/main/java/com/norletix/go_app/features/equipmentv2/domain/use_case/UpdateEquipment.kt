/*
 * Validates an equipment update payload before sending it to the repository. Checks run in a fixed
 * order and the first failure short-circuits, returning a one-item Flow that holds a
 * Resource.Error, so the repository is never called for a rejected payload.
 */
package com.norletix.go_app.features.equipmentv2.domain.use_case

import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentRepository
import com.norletix.go_app.features.equipmentv2.presentation.model.UpdateEquipmentPayload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class UpdateEquipment(
    private val repository: EquipmentRepository
) {

    suspend operator fun invoke(equipment: UpdateEquipmentPayload): Flow<Resource<Equipment>> {

        // isEmpty rejects only zero-length strings, so an id made of spaces passes.
        if (equipment.id.isEmpty()) {
            return flowOf(Resource.Error(IllegalArgumentException("Equipment Id is not valid")))
        }

        if (equipment.name.isEmpty()) {
            return flowOf(Resource.Error(IllegalArgumentException("Equipment name is not valid")))
        }

        // Ids below 1 are rejected, so 0 and negatives fail while 1 passes.
        if (equipment.type_id < 1) {
            return flowOf(Resource.Error(IllegalArgumentException("Equipment type id is not valid")))
        }

        if (equipment.status_id < 1) {
            return flowOf(Resource.Error(IllegalArgumentException("Equipment status id is not valid")))
        }

        if (equipment.serial_number.isEmpty()) {
            return flowOf(Resource.Error(IllegalArgumentException("Equipment serial number is not valid")))
        }

        return repository.updateEquipment(equipment)
    }

}
