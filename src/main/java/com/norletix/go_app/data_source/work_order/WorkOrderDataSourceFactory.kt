/*
 * Builds a fresh WorkOrderDataSource on each dataSource() call, giving it the same query map and
 * API, so every source starts with its own empty id set.
 */
package com.norletix.go_app.data_source.work_order

import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.work_order.WorkOrder

class WorkOrderDataSourceFactory(private val queryMap: Map<String, String>,
                                 private val workOrderApi: WorkOrderApi) : BaseDataSourceFactory<WorkOrder>() {
    override fun dataSource(): BaseDataSource<WorkOrder> = WorkOrderDataSource(queryMap, workOrderApi)
}
