/*
 * Maps equipment statuses between DTO, domain model and selector-sheet option; missing fields
 * become -1, "" or "#FFFFFF", so the color lookup always receives a value.
 */
package com.norletix.go_app.features.equipmentv2.data.mapper

import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentStatusDto
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentStatus
import com.norletix.go_app.services.ColorService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

fun EquipmentStatusDto.toDomain(): EquipmentStatus {
    return EquipmentStatus(
        id = id ?: -1,
        name = name ?: "",
        color = color ?: "#FFFFFF"
    )
}

fun EquipmentStatus.toDto(): EquipmentStatusDto {
    return EquipmentStatusDto(
        color = color,
        id = id,
        name = name
    )
}

/**
 * The option key is the id as text, so a status whose DTO lacked an id gets key "-1".
 */
fun EquipmentStatus.toUiStatus(): SelectorSheetOption {
    return SelectorSheetOption(
        key = this.id.toString(),
        title = UiText.DynamicString(this.name),
        iconColor = ColorService().statusColor(this.color)
    )
}
