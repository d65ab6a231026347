/*
 * Domain equipment type made of an id and a name; mapTo turns it into EquipmentTypeDto through the
 * toDto extension.
 */
package com.norletix.go_app.features.equipmentv2.domain.model

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.equipmentv2.data.mapper.toDto
import com.norletix.go_app.features.equipmentv2.data.remote.dto.EquipmentTypeDto

data class EquipmentType(
    val id: Int,
    val name: String,
): Mappable<EquipmentTypeDto> {
    override fun mapTo() = this.toDto()
}
