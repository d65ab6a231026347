package com.norletix.go_app.features.work_orders.list.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.features.work_orders.list.data.mapper.toDomain
import com.norletix.go_app.features.work_orders.list.data.remote.WorkOrderApi
import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrderStatus
import com.norletix.go_app.features.work_orders.list.domain.repository.WorkOrderStatusRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Repository implementation for work order status operations
 *
 * This class handles data operations related to work order statuses, including fetching paginated
 * lists of available status options for work orders.
 *
 * @property workOrderApi The API service for work order-related network operations that includes status endpoints
 */
class WorkOrderStatusRepositoryImpl @Inject constructor(
	private val workOrderApi: WorkOrderApi,
	@IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : WorkOrderStatusRepository {
	/**
	 * The returned flow loads statuses and maps them to the domain model on the IO dispatcher,
	 * whatever dispatcher collects it.
	 */
	override suspend fun getWorkOrderStatuses(
		params: Map<String, String>,
		page: Int,
		loadSize: Int
	): Flow<PagingData<WorkOrderStatus>> {
		// Every page the pager asks for is fetched with the same params and loadSize. Only the
		// page number changes between requests.
		return createPager { page: Int ->
			workOrderApi.queryStatus(
				params, page, loadSize
			)
		}
			.flow
			.map { pagingData ->
				pagingData.map { it.toDomain() }
			}.flowOn(ioDispatcher)
	}
}
