package com.norletix.go_app.features.work_orders.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.work_orders.list.data.mapper.toDomain
import com.norletix.go_app.features.work_orders.list.data.remote.WorkOrderApi
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrder
import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Repository implementation for work order operations
 *
 * This class handles data operations related to work orders, including fetching single work orders
 * and paginated lists of work orders.
 *
 * @property workOrderApi The API service for work order-related network operations
 */
class WorkOrderRepositoryImpl @Inject constructor(
	private val workOrderApi: WorkOrderApi,
	@IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : WorkOrderRepository {
	override suspend fun getWorkOrder(id: Int): WorkOrder? {
		// A null response stays null and is not mapped.
		return workOrderApi.get(id)?.toDomain()
	}

	override suspend fun getWorkOrders(
		params: Map<String, String?>,
		page: Int,
		loadSize: Int
	): Flow<PagingData<WorkOrder>> {
		// The pager supplies the page number for each load, and every request asks for the same
		// loadSize. flowOn moves the API calls and the mapping to the domain model onto the IO
		// dispatcher.
		return createPager { page: Int -> workOrderApi.query(params, page, loadSize) }
			.flow
			.map { pagingData ->
				pagingData.map { it.toDomain() }
			}.flowOn(ioDispatcher)
	}
}
