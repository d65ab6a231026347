/*
 * Maps equipment types between DTO, domain model and selector-sheet option, turning a missing id
 * or name into -1 or an empty string.
 */
package com.norletix.go_app.features.equipmentv2.data.mapper

import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentTypeDto
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentType
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

fun EquipmentTypeDto.toDomain(): EquipmentType {
    return EquipmentType(
        id = id ?: -1,
        name = name ?: ""
    )
}

fun EquipmentType.toDto(): EquipmentTypeDto {
    return EquipmentTypeDto(
        id = id,
        name = name
    )
}


/**
 * Unlike status options, type options carry no icon color; the key is the id as text.
 */
fun EquipmentType.toUiState(): SelectorSheetOption {
    return SelectorSheetOption(
        title = UiText.DynamicString(this.name),
        key = this.id.toString()
    )

}
