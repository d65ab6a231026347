/*
 * Pages vehicles by mapping each page number and load size to an API call with fixed query
 * filters, and derives a refresh key from the page nearest the anchor.
 */
package com.norletix.go_app.data_source.vehicle

import androidx.paging.PagingState
import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.paging.PagedApiDataSource
import retrofit2.Response

class VehiclePagingSource(
    private val queryMap: Map<String, String>,
    private val api: VehicleApi
) : PagedApiDataSource<Vehicle>() {
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<Vehicle>> {
        return api.queryWithResp(queryMap, pageNumber.toString(), loadSize.toString())
    }

    override fun getRefreshKey(state: PagingState<Int, Vehicle>): Int? {
        // Null with no anchor; otherwise prevKey + 1, or nextKey - 1 if there is no prevKey.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition((anchorPosition))
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
