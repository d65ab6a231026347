/*
 * Requests paged equipment statuses from the repository, passing filters, page and load size
 * through unchanged.
 */
package com.norletix.go_app.features.equipmentv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentStatus
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentStatusRepository
import kotlinx.coroutines.flow.Flow

class GetEquipmentStatus(
    private val repository: EquipmentStatusRepository
) {

    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = 1,
        loadSize: Int = 10,
    ): Flow<PagingData<EquipmentStatus>> {
        return repository.getEquipmentStatus(params, page, loadSize)
    }

}
