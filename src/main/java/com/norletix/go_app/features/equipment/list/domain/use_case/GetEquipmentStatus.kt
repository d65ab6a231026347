/*
 * Thin use case that forwards a paged status query straight to EquipmentStatusRepository.
 */
package com.norletix.go_app.features.equipment.list.domain.use_case

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentStatus
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentStatusRepository
import javax.inject.Inject

class GetEquipmentStatus @Inject constructor(private val repository: EquipmentStatusRepository) {
    /**
     * By default paging starts at page 1 with 10 items per load. Callers override either value by
     * passing it explicitly.
     */
    suspend operator fun invoke(
        params: Map<String, String>, page: Int = "1".toInt(), loadSize: Int = 10
    ): Flow<PagingData<EquipmentStatus>> {
        return repository.getEquipmentStatus(params, page, loadSize)
    }
}
