/*
 * Saves an equipment record after copying equipmentStatusId and equipmentTypeId into statusId and
 * typeId and emptying its custom fields.
 */
package com.norletix.go_app.features.homev2.usecases

import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.repositories.equipment.EquipmentRepository

class EquipmentUpdateUseCase(
  private val equipmentRepository: EquipmentRepository
) {
  suspend operator fun invoke(equipment: Equipment) {
    equipment.statusId = equipment.equipmentStatusId
    equipment.typeId = equipment.equipmentTypeId
    // This mutates the caller's object, and a null customFields list is left as is.
    equipment.customFields?.clear()

    equipmentRepository.updateEquipment(equipment.id, equipment).serialNumber
  }
}
