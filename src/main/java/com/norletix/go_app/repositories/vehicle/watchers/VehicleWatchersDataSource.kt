package com.norletix.go_app.repositories.vehicle.watchers

import androidx.paging.PagingState

import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.paging.PagedApiDataSource

import retrofit2.Response

/**
 * Paging source over the contacts watching one vehicle.
 */
class VehicleWatchersDataSource(
    private val api: VehicleApi,
    private val vehicleId: Int
) : PagedApiDataSource<Contact>() {

    override suspend fun fetch(pageNumber: Int, loadSize: Int): Response<List<Contact>> {
        // Page number and page size are sent to the API as strings.
        return api.getWatchers(vehicleId, pageNumber.toString(), loadSize.toString())
    }

    /**
     * The refresh key is used for subsequent refresh calls to PagingSource.load after the initial load.
     */
    override fun getRefreshKey(state: PagingState<Int, Contact>): Int? {
        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }
    }
}
