/*
 * Contract for loading equipment types as paged data, filtered by string query parameters, from a
 * start page and page size.
 */
package com.norletix.go_app.features.equipment.list.domain.repository

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentType

interface EquipmentTypeRepository {
    suspend fun getEquipmentTypes(
        params: Map<String, String>, page: Int, loadSize: Int
    ): Flow<PagingData<EquipmentType>>
}
