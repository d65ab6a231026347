/*
 * Declares how work order statuses are fetched as a flow of paging data, shaped by query
 * parameters, a start page and a load size.
 */
package com.norletix.go_app.features.work_orders.list.domain.repository

import androidx.paging.PagingData

import com.norletix.go_app.features.work_orders.list.domain.model.WorkOrderStatus

import kotlinx.coroutines.flow.Flow

interface WorkOrderStatusRepository {
    suspend fun getWorkOrderStatuses(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<WorkOrderStatus>>
}
