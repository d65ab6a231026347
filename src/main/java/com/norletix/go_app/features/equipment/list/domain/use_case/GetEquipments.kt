/*
 * Thin use case that forwards a paged equipment list query straight to EquipmentRepository.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.equipment.list.domain.model.Equipment
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentRepository
import javax.inject.Inject

class GetEquipments @Inject constructor(private val repository: EquipmentRepository) {
    /**
     * By default paging starts at page 1 with 10 items per load. Callers override either value by
     * passing it explicitly.
     */
    suspend operator fun invoke(
        params: Map<String, String>, page: Int = "1".toInt(), loadSize: Int = 10
    ): Flow<PagingData<Equipment>> {
        return repository.getEquipments(params, page, loadSize)
    }
}
