/*
 * Converts equipment types between the nullable DTO, the domain model and a selector sheet option,
 * mapping a missing id to -1 and a missing name to empty.
 */
package com.norletix.go_app.features.equipment.list.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.equipment.list.data.remote.dto.EquipmentTypeDto
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentType
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

fun EquipmentTypeDto.toDomain(): EquipmentType {
    return EquipmentType(
        id = this.id ?: -1,
        name = this.name ?: ""
    )
}

fun EquipmentType.toDto(): EquipmentTypeDto {
    return EquipmentTypeDto(
        id = this.id,
        name = this.name
    )
}

/**
 * The key is the id as text, so a missing id gives "-1". Unlike status options, no icon color is
 * set.
 */
fun EquipmentType.toUiState(): SelectorSheetOption {
    return SelectorSheetOption(
        key = this.id.toString(),
        title = UiText.DynamicString(this.name)
    )
}
