/*
 * Loads one page of selectable measurement units in the background. The result comes back through
 * LiveData that starts as Loading and later holds either Success with the page or Error. Paging
 * position is read from response headers, not from the body.
 */
package com.norletix.go_app.repositories.measurement_unit

import org.jetbrains.anko.doAsync
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.MeasurementUnitApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class MeasurementUnitRepository @Inject constructor(val api: MeasurementUnitApi) : SelectableRepository {
    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        // The first lambda is the exception handler, so a thrown request or parse error ends as
        // Error(null) instead of leaving the state at Loading.
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val response = api.index(queryMap, page, "10").execute()
            val measurementUnits: List<Selectable> = response.body() ?: listOf()
            val error = response.errorBody()
            val headers = response.headers()
            // A missing header defaults to 1, so a response without either header reads as page 1
            // of 1. A non-numeric value throws inside toInt() and is handled as Error(null).
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = headers["x-pagination-total-pages"]?.toInt() ?: 1
            // For example, page 2 of 5 gives true, and page 5 of 5 gives false.
            val hasMore = currentPage < totalPages
            if (response.isSuccessful) {
                data.postValue(NetworkState.Success(PaginateResponse(currentPage, measurementUnits, hasMore)))
            } else {
                data.postValue(NetworkState.Error(error))
            }
        }

        return data
    }
}
