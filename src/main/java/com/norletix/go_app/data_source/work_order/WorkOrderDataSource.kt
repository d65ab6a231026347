/*
 * Loads work orders page by page from WorkOrderApi using a fixed query map, while a filter drops
 * repeated or id-less entries. The initial load asks for page 1 and clears the seen-id set; later
 * loads use the paging library's page key.
 */
package com.norletix.go_app.data_source.work_order

import androidx.paging.PageKeyedDataSource

import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.data_source.FilterableListDataSource
import com.norletix.go_app.models.work_order.WorkOrder

import retrofit2.Call

class WorkOrderDataSource(
    private val queryMap: Map<String, String>,
    private val api: WorkOrderApi
) : FilterableListDataSource<WorkOrder>() {

    /**
     * Ids already passed by filter; reset on every initial load.
     */
    private val workOrderIds = mutableSetOf<Int>()

    /**
     * Returns true only the first time an id is seen, recording it; a repeated id or a null id
     * gives false.
     */
    override val filter = { workOrder: WorkOrder ->
        workOrder.id?.let {
            !workOrderIds.contains(it).also { exists ->
                if (!exists) workOrderIds.add(it)
            }
        } ?: false
    }

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<WorkOrder>> =
            api.query(queryMap, 1.toString(), params.requestedLoadSize.toString())

    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<WorkOrder>> =
            api.query(queryMap, params.key.toString(), params.requestedLoadSize.toString())

    override fun loadInitial(params: PageKeyedDataSource.LoadInitialParams<Int>, callback: PageKeyedDataSource.LoadInitialCallback<Int, WorkOrder>) {
        // Cleared first so ids from an earlier load aren't treated as duplicates.
        workOrderIds.clear()
        super.loadInitial(params, callback)
    }
}
