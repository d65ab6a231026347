/*
 * Mirrors the work order repository for statuses. createPager drives the page numbers, and each
 * page is fetched from the v1 status endpoint with the caller's filters and loadSize. Every
 * WorkOrderStatusDto is then mapped to WorkOrderStatus inside the PagingData.
 */
package com.norletix.go_app.features.work_ordersv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.work_ordersv2.data.mapper.toDomain
import com.norletix.go_app.features.work_ordersv2.data.remote.WorkOrderApi
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrderStatus
import com.norletix.go_app.features.work_ordersv2.domain.repository.WorkOrderStatusRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class WorkOrderStatusRepositoryImpl @Inject constructor(
    private val workOrderApi: WorkOrderApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : WorkOrderStatusRepository {
    override suspend fun getWorkOrderStatuses(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<WorkOrderStatus>> =
        // the pager supplies the page number to load
        createPager { pageNumber ->
            workOrderApi.queryStatus(params, pageNumber, loadSize)
        }.flow
            .map { pagingData -> pagingData.map { it.toDomain() } }
            .flowOn(ioDispatcher) // ensures that blocking should happen on ioDispatcher
}
