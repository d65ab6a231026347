/*
 * Turns one equipment status into a selector sheet option by handing it to the toUiStatus
 * extension.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import com.norletix.go_app.features.equipmentv2.data.mapper.toUiStatus
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentStatus
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * Because it implements a suspend function type, an instance can be passed straight to
 * PagingData.map.
 */
internal class EquipmentStatusOptionMapper : suspend (EquipmentStatus) -> SelectorSheetOption {
    override suspend fun invoke(status: EquipmentStatus) = status.toUiStatus()
}
