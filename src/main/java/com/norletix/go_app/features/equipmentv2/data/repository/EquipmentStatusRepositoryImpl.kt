/*
 * Exposes equipment status records as a paged stream. A pager requests one page from the status
 * API for each page number it needs, and each loaded item is converted into the EquipmentStatus
 * domain model. That upstream work runs on the injected dispatcher.
 */
package com.norletix.go_app.features.equipmentv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.equipmentv2.data.remote.EquipmentStatusApi
import com.norletix.go_app.features.equipmentv2.domain.model.EquipmentStatus
import com.norletix.go_app.features.equipmentv2.domain.repository.EquipmentStatusRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class EquipmentStatusRepositoryImpl @Inject constructor(
    private val equipmentStatusApi: EquipmentStatusApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : EquipmentStatusRepository {
    override suspend fun getEquipmentStatus(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<EquipmentStatus>> {
        return createPager {
            // The pager supplies the page number as it. toMutableMap passes the API a fresh copy
            // rather than the caller's filter map, and loadSize fixes the per-page count for every
            // request.
            equipmentStatusApi.query(params.toMutableMap(), pageNum = it, perPageCount = loadSize)
        }.flow.map { pagingData ->
            pagingData.map { it.mapTo() }
        }.flowOn(dispatcher)
    }
}
