/*
 * Describes one equipment item: its display text, status colour and the ids of its group, status,
 * type and watcher. mapTo converts it back into the network DTO.
 */
package com.norletix.go_app.features.equipmentv2.domain.model

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.equipmentv2.data.mapper.toDto
import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentDto

data class Equipment(
    val id: Int,
    val defaultImageUrl: String,
    val statusColor: String,
    val name: String,
    val brand: String,
    val model: String,
    val statusName: String,
    val typeName: String,
    val groupName: String,
    val assignedContact: Contact? = null,
    val hasAssignment: Boolean,
    val groupId: Int,
    val statusId: Int,
    val typeId: Int,
    val watcherId: Int,
    val serialNumber: String,
    val createdAt: String,
    val updatedAt: String,
) : Mappable<EquipmentDto> {
    /**
     * Delegates to the toDto extension in the data mapper package, so a field changed here must
     * also be changed there.
     */
    override fun mapTo(): EquipmentDto = toDto()
}
