/*
 * Loads one page of fuel types from the API for a selection list and exposes the result as
 * LiveData. The request runs on a background thread. The returned LiveData starts in Loading and
 * later receives either Success, with the page and whether more pages follow, or Error.
 */
package com.norletix.go_app.repositories.fuel_type

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.FuelTypeApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FuelTypeRepository @Inject constructor(private val api: FuelTypeApi) : SelectableRepository {
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // Created in Loading so observers see a pending state before the background block posts
        // anything.
        val data =
            MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        // Any exception in the block lands in this handler, which posts an error with no body.
        // That includes a failed request or a non-numeric paging header.
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            // The blocking execute runs off the main thread because it sits inside doAsync, and
            // the page size is fixed at ten.
            val response = api.query(queryMap, page, "10").execute()
            val fuelTypes = response.body() ?: listOf()
            val errorBody = response.errorBody()
            // Paging state is read from the response headers
            val headers = response.headers()
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPage = headers["x-pagination-total-pages"]?.toInt() ?: 1
            // Missing headers default both values to 1, so no further page is reported. With
            // current 2 and total 3, nextPage is true; with 3 and 3, it is false.
            val nextPage = currentPage < totalPage
            val selectables = fuelTypes as List<Selectable>

            if (response.isSuccessful) {
                data.postValue(
                    NetworkState.Success(
                        PaginateResponse(
                            currentPage,
                            selectables,
                            nextPage
                        )
                    )
                )
            } else {
                data.postValue(NetworkState.Error(errorBody))
            }
        }

        return data
    }
}
