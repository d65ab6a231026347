/*
 * Loads vehicle statuses for selection lists in two ways: the single default status through a
 * suspending query, or one page of results as LiveData. The paged path runs the blocking call
 * through doAsync. It reads the pagination headers to decide whether more pages exist, then posts
 * Loading, followed by Success or Error.
 */
package com.norletix.go_app.repositories.vehicle_status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.VehicleStatusApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.NetworkState.Error
import com.norletix.go_app.globals.NetworkState.Loading
import com.norletix.go_app.globals.NetworkState.Success
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.vehicle_status.VehicleStatus
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class VehicleStatusRepository @Inject constructor(
    private val api: VehicleStatusApi
) : SelectableRepository {

    suspend fun getDefault(): VehicleStatus {
        val params = mapOf("q[default_eq]" to "1")
        // Throws NoSuchElementException if no status matches the default filter.
        return api.querySuspending(params).first()
    }

    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(Loading())

        // Anything thrown in the block, including a non-numeric pagination header failing toInt,
        // becomes Error with no body.
        doAsync({ data.postValue(Error(responseBody = null)) }) {
            val response = api.query(queryMap, page, "10").execute()
            val vehicleStatuses = response.body() ?: emptyList()
            val errorBody = response.errorBody()
            val headers = response.headers()
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = headers["x-pagination-total-pages"]?.toInt() ?: 1

            // If both headers are missing they default to 1, and 1 < 1 gives false. A current page
            // of 2 with 5 total pages gives true.
            val isMorePages = currentPage < totalPages

            if (response.isSuccessful) {
                data.postValue(Success(PaginateResponse(currentPage, vehicleStatuses, isMorePages)))
            } else {
                data.postValue(Error(responseBody = errorBody))
            }
        }

        return data
    }
}
