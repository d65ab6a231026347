/*
 * Domain model for one equipment item, which can be converted back to its network DTO through the
 * Mappable contract.
 */
package com.norletix.go_app.features.equipment.list.domain.model

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.equipment.list.data.mapper.toDto
import com.norletix.go_app.features.equipment.list.data.remote.dto.EquipmentDto

/**
 * assignedContact defaults to null and may be omitted. hasAssignment is a separate flag that is
 * not derived from it.
 */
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
): Mappable<EquipmentDto> {
    /**
     * Delegates to the data-layer toDto extension, where the field mapping lives.
     */
    override fun mapTo() = this.toDto()
}
