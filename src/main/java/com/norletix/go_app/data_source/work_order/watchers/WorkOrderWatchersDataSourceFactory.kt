/*
 * Builds a watcher data source for the base factory, tied to one work order id and API.
 */
package com.norletix.go_app.data_source.work_order.watchers

import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.data_source.BaseDataSourceFactory
import com.norletix.go_app.models.contact.Contact

class WorkOrderWatchersDataSourceFactory(
    private val workOrderId: Int,
    private val workOrderApi: WorkOrderApi
) : BaseDataSourceFactory<Contact>() {

    /**
     * Each call returns a new instance, not a reused one.
     */
    override fun dataSource(): BaseDataSource<Contact> = WorkOrderWatchersDataSource(workOrderId, workOrderApi)
}
