/*
 * Suspending function object that maps one domain Equipment to its EquipmentUiState by calling the
 * toUiState extension.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import com.norletix.go_app.features.equipmentv2.data.mapper.toUiState
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState

internal class EquipmentsItemMapper : suspend (Equipment) -> EquipmentUiState {
    override suspend fun invoke(equipment: Equipment) = equipment.toUiState()
}
