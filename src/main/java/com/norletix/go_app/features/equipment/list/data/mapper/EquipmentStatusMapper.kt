/*
 * Converts equipment statuses between the nullable DTO, the domain model and a colored option for
 * the selector sheet. A missing id becomes -1, a missing name becomes empty and a missing color
 * becomes "#FFFFFF".
 */
package com.norletix.go_app.features.equipment.list.data.mapper

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.features.equipment.list.data.remote.dto.EquipmentStatusDto
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentStatus
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

fun EquipmentStatusDto.toDomain(): EquipmentStatus {
    return EquipmentStatus(
        id = this.id ?: -1,
        name = this.name ?: "",
        color = this.color ?: "#FFFFFF"
    )
}

fun EquipmentStatus.toDto(): EquipmentStatusDto {
    return EquipmentStatusDto(
        color = this.color,
        id = this.id,
        name = this.name,
    )
}

/**
 * The key is the id as text, so a status that had no id gets key "-1". The icon color is resolved
 * through a new ColorService.
 */
fun EquipmentStatus.toUiStatus(): SelectorSheetOption {
    val colorService = ColorService()
    return SelectorSheetOption(
        key = this.id.toString(),
        title = UiText.DynamicString(this.name),
        iconColor = colorService.statusColor(this.color)
    )
}
