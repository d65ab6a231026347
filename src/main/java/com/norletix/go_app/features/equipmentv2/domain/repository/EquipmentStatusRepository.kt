/*
 * Declares the paged lookup of equipment statuses, filtered by string parameters and started from
 * a given page and load size.
 */
package com.norletix.go_app.features.equipmentv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentStatus
import kotlinx.coroutines.flow.Flow

interface EquipmentStatusRepository {

    suspend fun getEquipmentStatus(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<EquipmentStatus>>

}
