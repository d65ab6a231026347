/*
 * Fetches inspection forms from InspectionFormApi when a PagedList has no more loaded items, and
 * publishes each request's progress through networkState. Both boundary events go through
 * PagingRequestHelper on one single-thread executor, which skips a request whose type is already
 * running. requestAndSaveData hands the Retrofit call to the repository, then moves
 * lastRequestedPage forward from the pagination header.
 */
package com.norletix.go_app.repositories.inspection_form

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.norletix.go_app.PagingRequestHelper
import com.norletix.go_app.features.inspections.data.remote.InspectionFormApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.inspection_form.InspectionForm
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class InspectionFormBoundaryCallback(
    private val config: PagedList.Config,
    private val api: InspectionFormApi,
    private val repository: InspectionFormRepository
) : PagedList.BoundaryCallback<InspectionForm>() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val helper: PagingRequestHelper = PagingRequestHelper(executor)
    /**
     * This is the page number for the next query. It is set to 0 once the last page has been
     * fetched.
     */
    private var lastRequestedPage: Int = 1
    val networkState: MutableLiveData<NetworkState<List<InspectionForm>>> = MutableLiveData()

    override fun onItemAtEndLoaded(itemAtEnd: InspectionForm) {
        // A value of 0 means the server reported no pages after the last one, so reaching the end
        // loads nothing more.
        if (lastRequestedPage > 0) {
            helper.runIfNotRunning(PagingRequestHelper.RequestType.AFTER) { callback: PagingRequestHelper.Request.Callback ->
                requestAndSaveData(callback)
            }
        }
    }

    private fun requestAndSaveData(helperCallback: PagingRequestHelper.Request.Callback) {
        networkState.value = NetworkState.Loading()
        // For example, if the header says "3" and page 3 was just fetched, 3 >= 3 sets the counter
        // to 0. With no header it keeps counting up.
        repository.queryInspectionForms(
            onSuccess = { response ->
                val totalPages: String? = response.headers()["x-pagination-total-pages"]
                lastRequestedPage = if (totalPages != null && lastRequestedPage >= totalPages.toInt()) 0 else lastRequestedPage + 1
                networkState.value = NetworkState.Success(response.body())
                helperCallback.recordSuccess()
            },
            onFailure = { e ->
                networkState.value = NetworkState.Error(null)
                helperCallback.recordFailure(e)
            },
            request = api.query(lastRequestedPage.toString(), config.pageSize.toString()) as retrofit2.Call<List<InspectionForm>>
        )
    }

    override fun onZeroItemsLoaded() {
        helper.runIfNotRunning(
            PagingRequestHelper.RequestType.INITIAL
        ) { callback ->
            requestAndSaveData(callback)
        }
    }
}
