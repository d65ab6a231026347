/*
 * Loads VMRS components through VmrsComponentApi, with the same three entry points as the assembly
 * repository: a LiveData of NetworkState for selection lists, a suspend list query and a paged
 * flow. getSelectableItems runs its request inside a cold flow launched on a scope tied to the
 * injected IO dispatcher, and posts Loading, Success or Error into the LiveData it returns at
 * once.
 */
package com.norletix.go_app.repositories.vmrs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.api.VmrsComponentApi
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.repositories.SelectableRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class VmrsComponentRepository @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    internal val api: VmrsComponentApi
) : SelectableRepository {

    /**
     * Every launch from getSelectableItems runs in this scope on the injected dispatcher.
     */
    private val scope = CoroutineScope(dispatcher)

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // Observers see Loading until the launched flow posts a result.
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        flow<Unit> {
            val response = api.queryWithResp(queryMap, page, "10")
            val body = response.body() ?: emptyList()
            val errorBody = response.errorBody()
            // When the headers are missing, both page values fall back to 1, so hasNext comes out
            // false.
            val currentPage = response.headers()["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = response.headers()["x-pagination-total-pages"]?.toInt() ?: 1
            if (response.isSuccessful) {
                // For example, current page 3 with 5 total pages gives hasNext true.
                data.postValue(NetworkState.Success(PaginateResponse(currentPage, body, currentPage < totalPages)))
            } else {
                data.postValue(NetworkState.Error(errorBody))
            }
        }.catch { data.postValue(NetworkState.Error(null)) }.launchIn(scope)
        return data
    }

    /**
     * Unlike getSelectableItems, this returns only the body list and drops the pagination headers.
     */
    suspend fun query(params: Map<String, String>, page: String, per: String = "10"): List<VmrsComponent> =
        api.query(params, page, per)

    /**
     * The page size of 10 matches the per value that getSelectableItems hard-codes.
     */
    fun queryPaged(query: Map<String, String>): Flow<PagingData<VmrsComponent>> = Pager(PagingConfig(pageSize = 10, initialLoadSize = 10)) {
        DefaultPagingSource(query) { params, page, per -> api.queryWithResp(params, page, per) }
    }.flow
}
