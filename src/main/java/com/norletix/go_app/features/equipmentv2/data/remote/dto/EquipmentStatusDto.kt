package com.norletix.go_app.features.equipmentv2.data.remote.dto

import com.norletix.go_app.core.arch.Mappable
import com.norletix.go_app.features.equipmentv2.data.mapper.toDomain
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentStatus

data class EquipmentStatusDto(
    val account_id: Int? = null,
    val color: String? = null,
    val created_at: String? = null,
    val default: Boolean? = null,
    val id: Int? = null,
    val name: String? = null,
    val position: Int? = null,
    val updated_at: String? = null
) : Mappable<EquipmentStatus> {
    override fun mapTo(): EquipmentStatus = toDomain()
}
