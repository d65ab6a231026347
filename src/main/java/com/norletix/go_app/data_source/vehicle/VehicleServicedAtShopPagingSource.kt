/*
 * Loads vehicles serviced at one shop, page by page, through a suspending API call. The call
 * carries the shop id, extra query parameters, the page number and the load size.
 */
package com.norletix.go_app.data_source.vehicle

import androidx.paging.PagingState

import com.norletix.go_app.api.MaintenanceProviderApi
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class VehicleServicedAtShopPagingSource(
    private val shopId: Int,
    private val params: Map<String, String>,
    private val api: MaintenanceProviderApi
) : PagedApiDataSource<Vehicle>() {

    /**
     * Both numbers go to the endpoint as strings, next to the unchanged shopId and params.
     */
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<Vehicle>> {
        return api.getVehiclesServicedAtShop(
            shopId,
            params,
            pageNumber.toString(),
            loadSize.toString()
        )
    }

    /**
     * Chooses the page to reload around the anchor: one past the nearest page's prevKey, or one
     * before its nextKey. For example, prevKey 2 gives 3, and with no prevKey, nextKey 4 also
     * gives 3. It returns null when there is no anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, Vehicle>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?:
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
