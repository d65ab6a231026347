/*
 * Loads VMRS assemblies through VmrsAssemblyApi in three shapes: LiveData of NetworkState for the
 * SelectableRepository contract, a plain suspend list, and a Paging 3 flow. getSelectableItems
 * builds a cold flow that emits nothing and is run only for the side effect of making the request
 * and posting the outcome. It is launched in a scope built on the injected IO dispatcher.
 */
package com.norletix.go_app.repositories.vmrs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.api.VmrsAssemblyApi
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.repositories.SelectableRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class VmrsAssemblyRepository @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    internal val api: VmrsAssemblyApi
) : SelectableRepository {

    /**
     * This scope is built from the injected dispatcher alone, so every request started by
     * getSelectableItems runs on that dispatcher.
     */
    private val scope = CoroutineScope(dispatcher)

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        flow<Unit> {
            val response = api.queryWithResp(queryMap, page, "10")
            val body = response.body() ?: emptyList()
            val errorBody = response.errorBody()
            // Absent headers default to 1, so such a response reports a single page with no next
            // page.
            val currentPage = response.headers()["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = response.headers()["x-pagination-total-pages"]?.toInt() ?: 1
            if (response.isSuccessful) {
                // Current page 1 of 4 yields hasNext true, while 4 of 4 yields false.
                data.postValue(NetworkState.Success(PaginateResponse(currentPage, body, currentPage < totalPages)))
            } else {
                data.postValue(NetworkState.Error(errorBody))
            }
        }.catch {
            // Any exception thrown by the request or by header parsing ends up here and is
            // reported as an error with no body.
            data.postValue(NetworkState.Error(null))
        }.launchIn(scope)
        return data
    }

    /**
     * Returns the list directly; failures propagate to the caller as exceptions.
     */
    suspend fun query(params: Map<String, String>, page: String, per: String = "10"): List<VmrsAssembly> =
        api.query(params, page, per)

    /**
     * Both the first load and later pages request 10 items each.
     */
    fun queryPaged(query: Map<String, String>): Flow<PagingData<VmrsAssembly>> = Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
        // The Pager may build a new source on each refresh; every source wraps the same query map
        // and fetches through queryWithResp with the page and size it supplies.
        DefaultPagingSource(query) { params, page, per -> api.queryWithResp(params, page, per) }
    }.flow
}
