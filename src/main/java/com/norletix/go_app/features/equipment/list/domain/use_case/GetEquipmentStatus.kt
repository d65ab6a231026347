package com.norletix.go_app.features.equipment.list.domain.use_case

import Le.g
import androidx.paging.PagingData
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentStatus
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentStatusRepository

class GetEquipmentStatus(private val repository: EquipmentStatusRepository) {
    suspend operator fun invoke(
        params: Map<String, String>, page: Int = "1".toInt(), loadSize: Int = 10
    ): g<PagingData<EquipmentStatus>> {
        return repository.getEquipmentStatus(params, page, loadSize)
    }
}
