/*
 * Clears the equipment's custom fields in place, then sends it to the repository and returns the
 * repository's result.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.equipment.Equipment

internal suspend fun updateEquipmentChanges(model: HomeViewModel, equipment: Equipment): Equipment {
    equipment.customFields?.clear()
    return model.equipmentRepository.updateEquipment(equipment.id, equipment)
}
