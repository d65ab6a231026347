/*
 * Declares the paged lookup of equipment types, filtered by string parameters and started from a
 * given page and load size.
 */
package com.norletix.go_app.features.equipmentv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentType
import kotlinx.coroutines.flow.Flow

interface EquipmentTypeRepository {

    suspend fun getEquipmentTypes(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<EquipmentType>>

}
