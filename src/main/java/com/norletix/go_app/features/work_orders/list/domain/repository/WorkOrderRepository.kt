/*
 * Declares how work orders are loaded: one by id, or as a paged flow shaped by query parameters.
 */
package com.norletix.go_app.features.work_orders.list.domain.repository

import androidx.paging.PagingData

import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrder

import kotlinx.coroutines.flow.Flow

interface WorkOrderRepository {
    /**
     * The result is nullable, so callers must handle a missing order.
     */
    suspend fun getWorkOrder(id: Int): WorkOrder?
    suspend fun getWorkOrders(
        params: Map<String, String?>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<WorkOrder>>
}
