/*
 * Turns one domain equipment item into the screen's EquipmentUiState by handing it to the
 * data-layer toUiState extension.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import com.norletix.go_app.features.equipmentv2.data.mapper.toUiState
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState

/**
 * Because it implements a suspend function type, it fits PagingData.map or any other suspend
 * transform.
 */
internal class EquipmentUiStateMapper : suspend (Equipment) -> EquipmentUiState {
    override suspend fun invoke(equipment: Equipment) = equipment.toUiState()
}
