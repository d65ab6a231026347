/*
 * Loads a PagedList of vehicles for one inspection form from the network. The paging library calls
 * onZeroItemsLoaded for the first load and onItemAtEndLoaded at the end of the list, and both run
 * through PagingRequestHelper, so one request of each type runs at a time. requestAndSaveData asks
 * the API for lastRequestedPage, hands the call to VehicleRepository with success and failure
 * callbacks, and reports progress through networkState. lastRequestedPage holds the next page to
 * fetch and becomes 0 after the last page, which stops further end-of-list loads.
 */
package com.norletix.go_app.repositories.vehicle

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.norletix.go_app.PagingRequestHelper
import com.norletix.go_app.api.VehicleApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.vehicle.Vehicle
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class SelectInspectionFormVehicleBoundaryCallback(
    private val config: PagedList.Config,
    private val inspectionFormId: Int,
    private val query: String?,
    private val api: VehicleApi,
    private val repository: VehicleRepository
): PagedList.BoundaryCallback<Vehicle>() {

    val networkState: MutableLiveData<NetworkState<List<Vehicle>>> = MutableLiveData()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val helper: PagingRequestHelper = PagingRequestHelper(executor)
    private var lastRequestedPage = 1

    override fun onItemAtEndLoaded(itemAtEnd: Vehicle) {

        if (lastRequestedPage > 0) {
            // While an AFTER request is in flight this call is dropped, so fast scrolling does not
            // fetch the same page twice.
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { helperCallback ->
                requestAndSaveData(helperCallback)
            }
        }
    }

    private fun requestAndSaveData(helperCallback: PagingRequestHelper.Request.Callback) {
        networkState.value = NetworkState.Loading()
        // On success, reaching the total page count sets the page to 0. Otherwise, or with a
        // missing header, it moves on to the next page. A non-numeric header makes toInt throw.
        repository.queryVehiclesForInspectionForm(
            inspectionFormId = inspectionFormId,
            query = query,
            request = api.queryForInspectionForm(
                inspectionFormId = inspectionFormId,
                query = query,
                page = lastRequestedPage.toString(),
                per = config.pageSize.toString()
            ),
            onSuccess = {
                val totalPages = it.headers()["x-pagination-total-pages"]?.toInt()
                lastRequestedPage = if (totalPages != null && lastRequestedPage >= totalPages) 0 else lastRequestedPage + 1
                networkState.value = NetworkState.Success(it.body())
                helperCallback.recordSuccess()
            },
            onFailure = {
                networkState.value = NetworkState.Error(null)
                helperCallback.recordFailure(it)
            }
        )
    }

    /**
     * lastRequestedPage is not checked here, so an empty list requests again even after the pages
     * ran out.
     */
    override fun onZeroItemsLoaded() {
        helper.runIfNotRunning(PagingRequestHelper.RequestType.INITIAL) {
            requestAndSaveData(it)
        }
    }
}
