/*
 * Domain value for an equipment status with its name and display color, mapped to
 * EquipmentStatusDto on demand.
 */
package com.norletix.go_app.features.equipment.list.domain.model

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.equipment.list.data.mapper.toDto
import com.norletix.go_app.features.equipment.list.data.remote.dto.EquipmentStatusDto

data class EquipmentStatus(
    val id: Int,
    val name: String,
    val color: String,
): Mappable<EquipmentStatusDto> {
    /**
     * The field mapping is done by the toDto extension in the data mapper package.
     */
    override fun mapTo() = this.toDto()
}
