/*
 * Loads VMRS system records from the API in three forms: a page of selectable items delivered as
 * LiveData state, a direct suspend query, and a Paging flow. The LiveData path starts at Loading,
 * runs the request on the injected dispatcher, then posts a single Success or Error.
 */
package com.norletix.go_app.repositories.vmrs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.api.VmrsSystemApi
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.repositories.SelectableRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class VmrsSystemRepository @Inject constructor(
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val api: VmrsSystemApi
): SelectableRepository {
    /**
     * Each getSelectableItems call launches its request on this scope, so it runs on the injected
     * dispatcher and does not depend on the caller's scope.
     */
    private val scope = CoroutineScope(dispatcher)
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // Observers see Loading first; later updates use postValue because the flow runs off the
        // main thread.
        val listings: MutableLiveData<NetworkState<PaginateResponse<Selectable>>>  = MutableLiveData(NetworkState.Loading())

        flow<Unit> {
            api.queryWithResp(queryMap, page, "10").run {
                // A missing body becomes an empty list.
                val data = body() ?: emptyList()
                val errorBody = this.errorBody()
                val headers = headers()


                // Missing headers default to 1, so no headers means no next page; current 2 of
                // total 3 gives hasNextPage true. A non-numeric header throws and ends in the
                // catch below.
                val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
                val totalPages = headers["x-pagination-total-pages"]?.toInt() ?: 1

                val hasNextPage = currentPage < totalPages

                if (isSuccessful) {
                    listings.postValue(
                        NetworkState.Success(
                            PaginateResponse(currentPage, data, hasNextPage)
                        )
                    )
                } else {
                    // The raw error body is passed on for the caller to read.
                    listings.postValue(NetworkState.Error(errorBody))
                }
            }
        }.catch {
            // Any thrown exception, such as a network failure or bad header, becomes an Error with
            // no body.
            listings.postValue(NetworkState.Error(null))
        }.launchIn(scope)

        return listings
    }


    suspend fun query(params: Map<String, String>, page: String, per: String = "10")
        = api.query(params, page, per)

    /**
     * The factory lambda builds a new paging source each time paging needs one, always with the
     * same query map.
     */
    fun queryPaged(query: Map<String, String>) = Pager(
        config = PagingConfig(pageSize = 10, initialLoadSize = 10)
    ) {
        DefaultPagingSource<VmrsSystem>(query) { params, page, per ->
            api.queryWithResp(params, page, per)
        }
    }.flow
}
