/*
 * Holds an equipment status's id, name and display colour, and converts to its DTO through mapTo.
 */
package com.norletix.go_app.features.equipmentv2.domain.model

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.equipmentv2.data.mapper.toDto
import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentStatusDto

data class EquipmentStatus(
    val id: Int,
    val name: String,
    val color: String,
) : Mappable<EquipmentStatusDto> {
    /**
     * Uses the data layer's toDto extension for the conversion.
     */
    override fun mapTo(): EquipmentStatusDto = toDto()
}
