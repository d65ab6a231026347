/*
 * Declares the contract for loading work orders as a paged flow, driven by string key-value
 * parameters.
 */
package com.norletix.go_app.features.work_ordersv2.domain.repository

import androidx.paging.PagingData
import com.norletix.go_app.features.work_ordersv2.domain.model.WorkOrder
import kotlinx.coroutines.flow.Flow

interface WorkOrderRepository {
    suspend fun getWorkOrders(params: Map<String, String>, page: Int, loadSize: Int): Flow<PagingData<WorkOrder>>
}
