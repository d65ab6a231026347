/*
 * Declares the equipment data contract: a paged, filterable equipment list, a single item looked
 * up by a string parameter map, and an update from a payload, each returned as a Flow.
 */
package com.norletix.go_app.features.equipmentv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.features.equipmentv2.presentation.model.UpdateEquipmentPayload
import kotlinx.coroutines.flow.Flow

interface EquipmentRepository {

    suspend fun getEquipments(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Equipment>>

    suspend fun getEquipment(
        params: Map<String, String>
    ): Flow<Resource<Equipment>>

    suspend fun updateEquipment(
        equipment: UpdateEquipmentPayload
    ): Flow<Resource<Equipment>>

}
