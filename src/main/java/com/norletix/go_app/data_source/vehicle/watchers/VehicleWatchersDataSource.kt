/*
 * Pages through the contacts watching one vehicle. Each page is fetched by vehicle id, page number
 * and load size through a suspending API call.
 */
package com.norletix.go_app.data_source.vehicle.watchers

import androidx.paging.PagingState

import com.norletix.go_app.features.vehicles.list.data.remote.VehicleApi
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

class VehicleWatchersDataSource(
    private val api: VehicleApi,
    private val vehicleId: Int
) : PagedApiDataSource<Contact>() {

    /**
     * Page number and load size are turned into strings before the call.
     */
    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<Contact>> {
        return api.getWatchers(vehicleId, pageNumber.toString(), loadSize.toString())
    }

    /**
     * Reload key rule: the nearest page's prevKey + 1, or nextKey - 1 when it has no previous key.
     * With prevKey 0 this yields 1. It is null when no anchor position exists.
     */
    override fun getRefreshKey(state: PagingState<Int, Contact>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?:
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
