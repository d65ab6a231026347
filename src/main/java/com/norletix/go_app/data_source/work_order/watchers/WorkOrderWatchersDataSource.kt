/*
 * Supplies one work order's watcher contacts to paged loading by building the API calls that
 * BaseDataSource runs.
 */
package com.norletix.go_app.data_source.work_order.watchers

import androidx.paging.PageKeyedDataSource
import com.norletix.go_app.api.WorkOrderApi
import com.norletix.go_app.data_source.BaseDataSource
import com.norletix.go_app.models.contact.Contact
import retrofit2.Call

class WorkOrderWatchersDataSource(
    private val workOrderId: Int,
    private val api: WorkOrderApi
) : BaseDataSource<Contact>() {

    override fun initialQuery(params: PageKeyedDataSource.LoadInitialParams<Int>): Call<List<Contact>> =
        api.getWatchers(id = workOrderId, page = "1", per = params.requestedLoadSize.toString())

    /**
     * Page and size go to the API as strings, so a load with key 3 and requested size 20 asks for
     * page "3" with per "20".
     */
    override fun afterQuery(params: PageKeyedDataSource.LoadParams<Int>): Call<List<Contact>> =
        api.getWatchers(id = workOrderId, page = params.key.toString(), per = params.requestedLoadSize.toString())
}
