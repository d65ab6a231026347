/*
 * Requests paged equipment types from the repository, passing filters, page and load size through
 * unchanged.
 */
package com.norletix.go_app.features.equipmentv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentType
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentTypeRepository
import kotlinx.coroutines.flow.Flow

class GetEquipmentTypes(
    private val repository: EquipmentTypeRepository
) {

    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = 1,
        loadSize: Int = 10,
        ): Flow<PagingData<EquipmentType>> {
        return repository.getEquipmentTypes(params, page, loadSize)
    }

}
