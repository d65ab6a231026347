/*
 * Loads one page of items from VmrsReasonsForRepairApi in two ways. getSelectableItems launches a
 * single request and reports Loading, then Success or Error, through a LiveData, reading the page
 * position from the x-pagination response headers. queryPaged passes the same queryWithResp call
 * to a DefaultPagingSource inside a Paging Pager.
 */
package com.norletix.go_app.repositories.vmrs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.api.VmrsReasonsForRepairApi
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.repositories.SelectableRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber
import javax.inject.Inject

class VmrsReasonForRepairRepository @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val api: VmrsReasonsForRepairApi,
) : SelectableRepository {

    /**
     * Created once from the injected IO dispatcher, and every getSelectableItems request is
     * launched in it, so the network call and header parsing run off the caller's thread.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher)

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String,
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // Starts as Loading, so an observer attached right away sees that state until the launched
        // flow posts its one result.
        val result: MutableLiveData<NetworkState<PaginateResponse<Selectable>>> =
            MutableLiveData(NetworkState.Loading())
        // If the request or a header's toInt() throws, catch logs it and posts an Error state.
        flow<Unit> {
            api.queryWithResp(queryMap, page, "10").apply {
                body()
                    .orEmpty()
                    .let {
                        errorBody() to it to headers()
                    }.let {
                        val (errorBody, body) = it.first
                        // A missing pagination header falls back to 1. With current page 2 and
                        // total 5, hasMoreResults below is 2 < 5 = true. With both headers missing
                        // it is 1 < 1 = false.
                        Triple(
                            body,
                            it.second.get("x-pagination-current-page")?.toInt() ?: 1,
                            it.second.get("x-pagination-total-pages")?.toInt() ?: 1,
                        ).let { (data, currPage, totalPages) ->
                            if (isSuccessful) {
                                // postValue is used because this runs on the IO dispatcher, not
                                // the main thread.
                                result.postValue(
                                    NetworkState.Success(
                                        PaginateResponse(
                                            data = data,
                                            pageNumber = currPage,
                                            hasMoreResults = currPage < totalPages,
                                        ),
                                    ),
                                )
                            } else {
                                // On a non-2xx response the parsed body and page numbers are
                                // dropped, and only the raw error body is passed on.
                                result.postValue(NetworkState.Error(errorBody))
                            }
                        }
                    }
            }
        }.catch { error ->
            Timber.w(error, "Failed to load vmrs_reason_for_repairs")
            result.postValue(NetworkState.Error(null))
        }.launchIn(scope)
        // Returned at once, while the launched request updates it later.
        return result
    }

    fun queryPaged(query: Map<String, String>): Flow<PagingData<VmrsReasonForRepair>> =
        Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 10),
        ) {
            // Pager calls this factory each time it needs a new PagingSource, and the query map
            // captured here is reused by every source it creates.
            DefaultPagingSource(query) { queryMap, page, per ->
                api.queryWithResp(
                    queryMap,
                    page,
                    per,
                )
            }
        }.flow
}
