package com.norletix.go_app.features.equipment.list.data.mapper

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.features.equipment.list.data.remote.dto.EquipmentDto
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentUiState
import com.norletix.go_app.features.equipment.list.presentation.model.UpdateEquipmentPayload
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.services.ColorService

/**
 * A contact is built only when the DTO's contact has a non-null id, and hasAssignment is derived
 * from that same check, so the two always agree.
 */
fun EquipmentDto.toDomain(): Equipment {
    return Equipment(
        id = this.id ?: -1,
        defaultImageUrl = this.defaultImageUrl ?: "",
        statusColor = this.statusColor ?: "",
        name = this.name ?: "",
        brand = this.brand ?: "",
        model = this.model ?: "",
        statusName = this.statusName ?: "",
        typeName = this.typeName ?: "",
        watcherId = this.watchableId() ?: -1,
        serialNumber = this.serialNumber ?: "",
        assignedContact = assignedContact?.id?.let {
            // Here the contact's name and image default to empty strings, even though the id is
            // known.
            com.norletix.go_app.features.equipment.list.domain.model.Contact(
                id = it,
                name = assignedContact?.name ?: "",
                defaultImageUrl = assignedContact?.defaultImageUrl ?: ""
            )
        },
        hasAssignment = assignedContact?.id != null,
        groupName = this.groupName ?: "",
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: "",
        groupId = this.groupId ?: -1,
        statusId = this.statusId ?: -1,
        typeId = this.typeId ?: -1
    )
}

/**
 * A Contact is always passed, even with no assignment, in which case its id and image are both
 * null.
 */
fun Equipment.toDto(): EquipmentDto {
    return EquipmentDto(
        brand = this.brand,
        defaultImageUrl = this.defaultImageUrl,
        groupName = this.groupName,
        model = this.model,
        name = this.name,
        serialNumber = this.serialNumber,
        statusColor = this.statusColor,
        statusName = this.statusName,
        typeName = this.typeName,
        assignedContact =
            Contact(
                id = assignedContact?.id,
                defaultImageUrl = assignedContact?.defaultImageUrl,
            ),
    )
}

/**
 * A new ColorService is created on each call to turn the stored color string into the value shown
 * for the status.
 */
fun Equipment.toUiState(): EquipmentUiState {
    val colorService = ColorService()
    val statusColor = colorService.statusColor(this.statusColor)
    // The subtitle joins only the non-empty parts, so brand "Acme" with model "X1" gives "Acme
    // X1", and with an empty model gives just "Acme".
    val subtitle =
        if (brand.isNotEmpty() && model.isNotEmpty()) "$brand $model"
        else if (brand.isNotEmpty()) brand
        else if (model.isNotEmpty()) model
        else ""

    // Tags keep the order status, type, group and skip empty ones, so "Active" and "Drill" with no
    // group join to "Active • Drill".
    val tags = mutableListOf<String>()
    if (statusName.isNotEmpty()) tags.add(statusName)
    if (typeName.isNotEmpty()) tags.add(typeName)
    if (groupName.isNotEmpty()) tags.add(groupName)
    val tagsString = tags.joinToString(" • ")

    return EquipmentUiState(
        id = this.id,
        defaultImageUrl = this.defaultImageUrl,
        statusColor = statusColor,
        statusName = this.statusName,
        name = this.name,
        description = subtitle,
        summary = tagsString,
        assignedContactImageUrl = this.assignedContact?.defaultImageUrl ?: "",
        assignedContactName = this.assignedContact?.name ?: "",
        hasAssignment = this.hasAssignment,
        typeName = this.typeName,
        groupName = this.groupName
    )
}

/**
 * The cast throws ClassCastException when the receiver is not that Equipment class. The serial
 * number comes from the argument, not from the equipment itself.
 */
fun Selectable.toUpdateEquipmentPayload(serialNumber: String): UpdateEquipmentPayload {
    val equipment = this as com.norletix.go_app.models.equipment.Equipment
    return UpdateEquipmentPayload(
        id = equipment.id?.toString() ?: "",
        name = equipment.name ?: "",
        type_id = equipment.typeId ?: -1,
        status_id = equipment.statusId ?: -1,
        serial_number = serialNumber
    )
}
