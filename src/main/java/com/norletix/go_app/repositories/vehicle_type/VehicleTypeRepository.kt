/*
 * Supplies vehicle types both as a single default entry fetched with a suspending query and as
 * paged selectable items wrapped in LiveData. The paged request runs on a background thread via
 * doAsync. Its response body and pagination headers become a PaginateResponse posted as Success,
 * or the error body is posted as Error.
 */
package com.norletix.go_app.repositories.vehicle_type

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.VehicleTypeApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.NetworkState.Error
import com.norletix.go_app.globals.NetworkState.Loading
import com.norletix.go_app.globals.NetworkState.Success
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.vehicle_type.VehicleType
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class VehicleTypeRepository @Inject constructor(private val api: VehicleTypeApi) : SelectableRepository {

    suspend fun getDefault(): VehicleType {
        val params = mapOf("q[default_eq]" to "1")
        // If the default filter matches nothing, first throws NoSuchElementException to the
        // caller.
        return api.querySuspending(params).first()
    }

    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(Loading())

        doAsync({ data.postValue(Error(responseBody = null)) }) {
            val response = api.query(queryMap, page, "10").execute()
            // A successful response with a null body still yields Success with an empty page.
            val vehicleTypes = response.body() ?: emptyList()
            val errorBody = response.errorBody()
            val headers = response.headers()
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = headers["x-pagination-total-pages"]?.toInt() ?: 1

            // With current page 3 of 3 this is false, and if either header is absent it falls back
            // to 1.
            val isMorePages = currentPage < totalPages

            if (response.isSuccessful) {
                data.postValue(Success(PaginateResponse(currentPage, vehicleTypes, isMorePages)))
            } else {
                data.postValue(Error(responseBody = errorBody))
            }
        }

        return data
    }
}
