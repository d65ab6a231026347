/*
 * Thin use case that forwards a paged equipment type query straight to EquipmentTypeRepository.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentType
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentTypeRepository
import javax.inject.Inject

class GetEquipmentTypes @Inject constructor(private val repository: EquipmentTypeRepository) {
    /**
     * By default paging starts at page 1 with 10 items per load. Callers override either value by
     * passing it explicitly.
     */
    suspend operator fun invoke(
        params: Map<String, String>, page: Int = "1".toInt(), loadSize: Int = 10
    ): Flow<PagingData<EquipmentType>> {
        return repository.getEquipmentTypes(params, page, loadSize)
    }
}
