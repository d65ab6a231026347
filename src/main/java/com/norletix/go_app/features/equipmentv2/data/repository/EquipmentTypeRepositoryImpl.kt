/*
 * Exposes equipment types as a paged stream. A pager queries the type API with the caller's
 * filters, one page number at a time, and every loaded item is mapped to the EquipmentType domain
 * model before collectors see it.
 */
package com.norletix.go_app.features.equipmentv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentTypeApi
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentType
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentTypeRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class EquipmentTypeRepositoryImpl @Inject constructor(
    private val api: EquipmentTypeApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EquipmentTypeRepository {
    override suspend fun getEquipmentTypes(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<EquipmentType>> {
        // flowOn changes only the operators above it, so both the page loading and the per-item
        // mapping run on the dispatcher. The dispatcher falls back to Dispatchers.IO when none is
        // injected.
        return createPager {
            api.query(params.toMutableMap(), pageNum = it, perPageCount = loadSize)
        }.flow.map { pagingData ->
            pagingData.map { it.mapTo() }
        }.flowOn(dispatcher)
    }
}
