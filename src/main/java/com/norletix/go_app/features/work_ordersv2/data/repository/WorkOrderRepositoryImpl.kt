/*
 * Exposes work orders as a paged flow. The pager built by createPager asks for each page by
 * number, and the lambda fetches that page through WorkOrderApi with the fixed filters and page
 * size. Each DTO in the resulting PagingData is then converted to the domain model.
 */
package com.norletix.go_app.features.work_ordersv2.data.repository

import com.norletix.go.common.network.di.IoDispatcher

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.work_ordersv2.data.mapper.toDomain
import com.norletix.go_app.features.work_ordersv2.data.remote.WorkOrderApi
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrder
import com.norletix.go_app.features.work_ordersv2.domain.repository.WorkOrderRepository
import com.norletix.go.common.global.utils.paging.createPager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class WorkOrderRepositoryImpl @Inject constructor(
    private val workOrderApi: WorkOrderApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : WorkOrderRepository {
    /**
     * The filter map and loadSize are captured once, so every page request repeats them; different
     * filters need a new call and a new flow.
     */
    override suspend fun getWorkOrders(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<WorkOrder>> =
        // the pager supplies the page number to load
        createPager { pageNumber ->
            workOrderApi.query(params, pageNumber, loadSize)
        }.flow
            .map { pagingData -> pagingData.map { it.toDomain() } }
            .flowOn(ioDispatcher) // ensures that blocking should happen on ioDispatcher
}
