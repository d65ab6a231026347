/*
 * Loads work order statuses from the API. The two suspend methods return API results directly.
 * getSelectableItems runs a blocking, paged query on a background thread and reports its outcome
 * through LiveData. The LiveData starts as Loading and then receives one Success or Error, posted
 * from the worker thread.
 */
package com.norletix.go_app.repositories.work_order_status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.WorkOrderStatusApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import retrofit2.Response
import javax.inject.Inject

class WorkOrderStatusRepository @Inject constructor(private val api: WorkOrderStatusApi) : SelectableRepository {

    suspend fun getWorkOrderStatuses(): List<WorkOrderStatus> {
        return api.getStatuses()
    }

    suspend fun getDefaultWorkOrderStatus(): WorkOrderStatus {
        // first() throws NoSuchElementException if the API returns an empty list, so callers see
        // an exception rather than a missing default.
        return api.getDefault().first()
    }

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String,
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val results = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        // The first lambda is doAsync's exception handler. Any throw inside the block, whether
        // from the network call or from a non-numeric pagination header, ends as Error(null)
        // instead of leaving the state at Loading.
        doAsync({ results.postValue(NetworkState.Error(null)) }) {
            // The page size is fixed at "10". execute() blocks the calling thread, which is why it
            // runs inside doAsync.
            val response: Response<List<WorkOrderStatus>> = api.query(queryMap, page, "10").execute()
            val resultList = response.body().orEmpty()
            val errors = response.errorBody()
            // Paging state is reported through response headers
            val currentPage = response.headers().get("x-pagination-current-page")?.toInt() ?: 1
            val totalPages = response.headers().get("x-pagination-total-pages")?.toInt() ?: 1
            // For example, page 2 of 3 gives true. If both headers are missing, both values
            // default to 1, so no further page is reported.
            val hasNextPage = currentPage < totalPages
            when (response.isSuccessful) {
                true -> results.postValue(NetworkState.Success(PaginateResponse(currentPage, resultList, hasNextPage)))
                false -> results.postValue(NetworkState.Error(errors))
            }
        }
        return results
    }
}
