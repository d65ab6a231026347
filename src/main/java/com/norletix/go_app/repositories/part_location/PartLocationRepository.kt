/*
 * Reads part locations through PartLocationApi in two ways: a suspend fetch of one large page, and
 * a paged LiveData fetch for selection screens. The paged fetch returns LiveData set to Loading
 * right away, runs the blocking call on an Anko background thread, and posts either Success with
 * the page data or Error with the error body.
 */
package com.norletix.go_app.repositories.part_location

import org.jetbrains.anko.doAsync
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.PartLocation
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.PartLocationApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class PartLocationRepository @Inject constructor(private val api: PartLocationApi): SelectableRepository {

    /**
     * This always requests page "1" with a page size of "100". params may be passed as null, and
     * it defaults to an empty map.
     */
    suspend fun getPartLocations(params: Map<String, String>? = mapOf()): List<PartLocation> {
        return api.query(params, "1", "100")
    }

    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val networkState = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        // The handler given to doAsync posts an Error with no body whenever the block throws. That
        // covers a network failure in execute() and a non-numeric pagination header alike.
        doAsync({ networkState.postValue(NetworkState.Error(null)) }) {
            val response = api.index(
                    queryMap,
                    page,
                    "10"
            ).execute()

            val selectable: List<Selectable> = response.body() ?: emptyList()
            val errorBody = response.errorBody()
            val headers = response.headers()
            // For example, headers showing page 3 of 3 give false, and missing headers count as
            // page 1 of 1, which also gives false.
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            // More pages remain while the current page is below the total page count
            val totalProgress = currentPage < (headers["x-pagination-total-pages"]?.toInt() ?: 1)
            val paginateResponse = PaginateResponse(currentPage, selectable, totalProgress)

            when (response.isSuccessful) {
                true ->
                    networkState.postValue(NetworkState.Success(paginateResponse))
                false ->
                    networkState.postValue(NetworkState.Error(errorBody))
            }
        }

        return networkState
    }
}
