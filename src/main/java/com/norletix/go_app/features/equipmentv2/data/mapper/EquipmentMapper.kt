package com.norletix.go_app.features.equipmentv2.data.mapper

import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentDto
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState
import com.norletix.go_app.features.equipmentv2.presentation.model.UpdateEquipmentPayload
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.services.ColorService
import com.norletix.go.common.model.Selectable

/**
 * The assigned contact is kept only when its DTO has an id, even if a name is present;
 * hasAssignment uses the same test, so it is true exactly when assignedContact is non-null.
 */
fun EquipmentDto.toDomain(): Equipment {
    return Equipment(
        id = id ?: -1,
        defaultImageUrl = defaultImageUrl ?: "",
        statusColor = statusColor ?: "",
        name = name ?: "",
        brand = brand ?: "",
        model = model ?: "",
        statusName = statusName ?: "",
        typeName = typeName ?: "",
        groupName = groupName ?: "",
        assignedContact = assignedContact?.let { dto ->
            dto.id?.let { contactId ->
                com.norletix.go_app.features.equipmentv2.domain.model.Contact(
                    id = contactId,
                    name = dto.name ?: "",
                    defaultImageUrl = dto.defaultImageUrl ?: ""
                )
            }
        },
        hasAssignment = assignedContact?.id != null,
        groupId = groupId ?: -1,
        statusId = statusId ?: -1,
        typeId = typeId ?: -1,
        watcherId = watchableId() ?: -1,
        createdAt = createdAt ?: "",
        updatedAt = updatedAt ?: "",
        serialNumber = serialNumber ?: ""
    )
}

/**
 * Only display fields and the contact's id and image go back into the DTO; group, status and type
 * ids and the timestamps are not set. A Contact is always built, with null fields when nothing is
 * assigned.
 */
fun Equipment.toDto(): EquipmentDto {
    return EquipmentDto(
        assignedContact = Contact(
            id = assignedContact?.id,
            defaultImageUrl = assignedContact?.defaultImageUrl
        ),
        brand = brand,
        defaultImageUrl = defaultImageUrl,
        groupName = groupName,
        model = model,
        name = name,
        serialNumber = serialNumber,
        statusColor = statusColor,
        statusName = statusName,
        typeName = typeName
    )
}

fun Equipment.toUiState(): EquipmentUiState {
    val colorService = ColorService()
    // statusColor is resolved through ColorService. summary drops empty names before joining, so
    // ("Active", "", "Yard") gives "Active • Yard" with no dangling separator.
    return EquipmentUiState(
        id = id,
        defaultImageUrl = defaultImageUrl,
        statusColor = colorService.statusColor(statusColor),
        statusName = statusName,
        name = name,
        description = when {
            // Brand "Acme" with model "X1" gives "Acme X1"; either one alone is used as is, and
            // neither gives an empty string.
            brand.isNotEmpty() && model.isNotEmpty() -> "$brand $model"
            brand.isNotEmpty() -> brand
            model.isNotEmpty() -> model
            else -> ""
        },
        summary = listOf(statusName, typeName, groupName)
            .filter { it.isNotEmpty() }
            .joinToString(" • "),
        assignedContactImageUrl = assignedContact?.defaultImageUrl ?: "",
        assignedContactName = assignedContact?.name ?: "",
        hasAssignment = hasAssignment,
        typeName = typeName,
        groupName = groupName
    )
}

fun Selectable.toUpdateEquipmentPayload(serialNumber: String): UpdateEquipmentPayload {
    // The receiver must be the legacy Equipment model, or the cast throws ClassCastException; the
    // serial number comes from the argument, not from the equipment.
    val equipment = this as com.norletix.go_app.models.equipment.Equipment
    return UpdateEquipmentPayload(
        id = equipment.id?.toString() ?: "",
        name = equipment.name ?: "",
        type_id = equipment.typeId ?: -1,
        status_id = equipment.statusId ?: -1,
        serial_number = serialNumber
    )
}
