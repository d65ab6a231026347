/*
 * Turns one equipment type into a selector sheet option by handing it to the toUiState extension.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import com.norletix.go_app.features.equipmentv2.data.mapper.toUiState
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Because it implements a suspend function type, an instance can be passed straight to
 * PagingData.map.
 */
internal class EquipmentTypeOptionMapper : suspend (EquipmentType) -> SelectorSheetOption {
    override suspend fun invoke(type: EquipmentType) = type.toUiState()
}
