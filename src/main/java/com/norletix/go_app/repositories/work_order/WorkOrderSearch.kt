/*
 * Turns a WorkOrderQuery into a flow of paged work orders by building a Pager whose factory
 * creates a WorkOrderPagingSource for that query and API.
 */
package com.norletix.go_app.repositories.work_order

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.data_source.work_order.WorkOrderPagingSource
import com.norletix.go_app.data_source.work_order.WorkOrderQuery
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.repositories.Searchable
import kotlinx.coroutines.flow.Flow

class WorkOrderSearch(val api: WorkOrderApi): Searchable<WorkOrderQuery, Flow<PagingData<WorkOrder>>> {
    /**
     * A prefetch distance of 20 is twice the page size, so the next load starts about two pages
     * before the end.
     */
    private val pagingConfig = PagingConfig(pageSize = 10, prefetchDistance = 20)

    override fun search(query: WorkOrderQuery): Flow<PagingData<WorkOrder>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = { WorkOrderPagingSource(query, api) }
        ).flow
}
