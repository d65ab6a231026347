/*
 * Copies the equipment's status and type IDs into the fields used for the update, clears its
 * custom fields and sends it to the repository, changing the caller's object.
 */
package com.norletix.go_app.features.home.usecases

import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.repositories.equipment.EquipmentRepository
import javax.inject.Inject

class EquipmentUpdateUseCase @Inject constructor(
    private val equipmentRepository: EquipmentRepository,
) {
    suspend operator fun invoke(equipment: Equipment) {
        equipment.statusId = equipment.equipmentStatusId
        equipment.typeId = equipment.equipmentTypeId
        // Null custom fields are skipped rather than cleared.
        equipment.customFields?.clear()

        equipmentRepository
            .updateEquipment(equipment.id, equipment)
            .serialNumber
    }
}
