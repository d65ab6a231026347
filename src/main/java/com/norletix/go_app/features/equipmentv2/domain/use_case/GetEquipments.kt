/*
 * Requests the paged equipment list from the repository; page defaults to 1 and loadSize to 10
 * when the caller omits them, and nothing else is altered.
 */
package com.norletix.go_app.features.equipmentv2.domain.use_case

import androidx.paging.PagingData
import com.norletix.go_app.features.equipmentv2.domain.model.Equipment
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentRepository
import kotlinx.coroutines.flow.Flow

class GetEquipments(
    private val repository: EquipmentRepository
) {

    suspend operator fun invoke(
        params: Map<String, String>,
        page: Int = 1,
        loadSize: Int = 10
    ): Flow<PagingData<Equipment>> {
        return repository.getEquipments(params, page, loadSize)
    }
}
