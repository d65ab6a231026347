/*
 * Streams equipment types page by page: each page the pager requests is fetched through
 * EquipmentTypeApi with the same filters and size, and its DTOs are mapped to EquipmentType on the
 * injected dispatcher.
 */
package com.norletix.go_app.features.equipment.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.equipment.list.data.remote.EquipmentTypeApi
import com.norletix.go_app.features.equipment.list.domain.model.EquipmentType
import com.norletix.go_app.features.equipment.list.domain.repository.EquipmentTypeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Without an explicit dispatcher argument, construction falls back to Dispatchers.IO; injection
 * supplies the IoDispatcher-qualified one.
 */
class EquipmentTypeRepositoryImpl @Inject constructor(
    private val api: EquipmentTypeApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EquipmentTypeRepository {

    /**
     * The outer map handles each PagingData emission, and the inner PagingData.map converts items
     * as their pages load, so no full list is built here.
     */
    override suspend fun getEquipmentTypes(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<EquipmentType>> {
        // The pager supplies the page to load; the outer page argument is not used.
        return createPager { pageNumber ->
            api.query(params, pageNumber, loadSize)
        }.flow.map { pagingData -> pagingData.map { dto -> dto.mapTo() } }
            .flowOn(dispatcher)
    }
}
