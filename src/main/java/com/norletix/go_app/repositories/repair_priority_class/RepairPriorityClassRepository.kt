/*
 * Loads one page of repair priority classes as Selectable items and reports progress through
 * LiveData. The LiveData starts as Loading, then a background task calls the API, reads pagination
 * headers and posts Success or Error.
 */
package com.norletix.go_app.repositories.repair_priority_class

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.RepairPriorityClassApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class RepairPriorityClassRepository @Inject constructor(
    private val api: RepairPriorityClassApi
) : SelectableRepository {

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        // The first lambda is doAsync's exception handler, so a thrown network error or a
        // non-numeric header ends as Error with no body.
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            // Asks for 10 items per page; execute() blocks, so it runs here on the background
            // thread.
            val response = api.query(queryMap, page, "10").execute()
            // A missing body becomes an empty list.
            val paginatedData = response.body() ?: emptyList()
            val error = response.errorBody()

            val headers = response.headers()
            val currentPage = headers.get("x-pagination-current-page")?.toInt() ?: 1
            val totalPages = headers.get("x-pagination-total-pages")?.toInt() ?: 1
            // Missing headers default to page 1 of 1, giving false; page 2 of 5 gives true.
            val hasNextPage = currentPage < totalPages
            if (response.isSuccessful) {
                // postValue is needed because this runs off the main thread.
                data.postValue(NetworkState.Success(
                    PaginateResponse(
                        pageNumber = currentPage,
                        data = paginatedData,
                        hasMoreResults = hasNextPage
                    )
                ))
            } else {
                data.postValue(NetworkState.Error(error))
            }
        }
        return data
    }
}
