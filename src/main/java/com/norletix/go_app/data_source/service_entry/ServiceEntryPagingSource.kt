/*
 * Pages service entries by turning each requested page number and size into an API call with fixed
 * query filters, and chooses a refresh key near the last viewed position.
 */
package com.norletix.go_app.data_source.service_entry

import androidx.paging.PagingState
import com.norletix.go_app.api.ServiceEntryApi
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.paging.PagedApiDataSource
import retrofit2.Response

class ServiceEntryPagingSource(
    private val queryMap: Map<String, String>,
    private val api: ServiceEntryApi
) : PagedApiDataSource<ServiceEntry>() {
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<ServiceEntry>> {
        return api.queryWithResp(queryMap, pageNumber.toString(), loadSize.toString())
    }

    override fun getRefreshKey(state: PagingState<Int, ServiceEntry>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition((anchorPosition))
            // An anchor page with prevKey 2 yields key 3; a first page with no prevKey and nextKey
            // 2 yields 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
