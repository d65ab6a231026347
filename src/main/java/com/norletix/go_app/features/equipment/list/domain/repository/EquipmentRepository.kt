/*
 * Declares the equipment data contract: a paged list query, a single-item lookup and an update,
 * each returned as a Flow for the caller to collect.
 */
package com.norletix.go_app.features.equipment.list.domain.repository

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.features.equipment.list.presentation.model.UpdateEquipmentPayload

interface EquipmentRepository {
    suspend fun getEquipments(
        params: Map<String, String>, page: Int, loadSize: Int
    ): Flow<PagingData<Equipment>>

    suspend fun getEquipment(
        params: Map<String, String>,
    ): Flow<Resource<Equipment>>

    /**
     * UpdateEquipment calls this only after all of its field checks pass.
     */
    suspend fun updateEquipment(equipment: UpdateEquipmentPayload): Flow<Resource<Equipment>>
}
