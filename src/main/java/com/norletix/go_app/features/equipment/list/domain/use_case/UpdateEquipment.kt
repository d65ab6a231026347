/*
 * Validates an update payload before it reaches EquipmentRepository. The first failed check
 * becomes a one-element flow holding a Resource.Error.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository
import com.norletix.go_app.features.equipment.list.presentation.model.UpdateEquipmentPayload
import javax.inject.Inject

class UpdateEquipment @Inject constructor(private val repository: EquipmentRepository) {

    /**
     * Checks run in order and only the first failure is reported. For example, a payload with name
     * "" and type_id 0 yields only the name error. Strings are tested only for emptiness, so a
     * value of spaces passes.
     */
    suspend operator fun invoke(equipment: UpdateEquipmentPayload): Flow<Resource<Equipment>> {

        // The call reaches repository.updateEquipment only when all five checks pass.
        return when {
            equipment.id.isEmpty() -> {
                flowOf(Resource.Error(IllegalArgumentException("Equipment Id is not valid")))
            }

            equipment.name.isEmpty() -> {
                flowOf(Resource.Error(IllegalArgumentException("Equipment name is not valid")))
            }

            // Type and status ids must be at least 1, so 0 and negative values are rejected.
            equipment.type_id < 1 -> {
                flowOf(Resource.Error(IllegalArgumentException("Equipment type id is not valid")))
            }

            equipment.status_id < 1 -> {
                flowOf(Resource.Error(IllegalArgumentException("Equipment status id is not valid")))
            }

            equipment.serial_number.isEmpty() -> {
                flowOf(Resource.Error(IllegalArgumentException("Equipment serial number is not valid")))
            }

            else -> repository.updateEquipment(equipment)
        }
    }
}
