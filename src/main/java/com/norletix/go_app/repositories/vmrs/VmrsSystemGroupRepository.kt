/*
 * Fetches VMRS system groups through VmrsSystemGroupApi in three forms. getSelectableItems
 * launches one request on a private IO scope and posts Loading, Success or Error to a LiveData,
 * using the x-pagination headers to tell whether more pages exist. query is a plain suspend call
 * that returns the list. queryPaged wraps queryWithResp in a DefaultPagingSource for a Paging
 * Pager.
 */
package com.norletix.go_app.repositories.vmrs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go_app.api.VmrsSystemGroupApi
import com.norletix.go_app.core.arch.paging.DefaultPagingSource
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.repositories.SelectableRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import javax.inject.Inject

class VmrsSystemGroupRepository @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val api: VmrsSystemGroupApi,
) : SelectableRepository {

    /**
     * Built once from the injected IO dispatcher. Each getSelectableItems call launches its flow
     * here instead of in a caller's scope.
     */
    private val scope: CoroutineScope = CoroutineScope(dispatcher)

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String,
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // Initialised to Loading, so observers see that state until the request completes.
        val result: MutableLiveData<NetworkState<PaginateResponse<Selectable>>> =
            MutableLiveData(NetworkState.Loading())
        // An exception from the request or from parsing a header is caught and posted to result
        // as an Error state.
        flow<Unit> {
            api.queryWithResp(queryMap, page, "10")
                .apply {
                    // The value is the nested pair ((errorBody to body) to headers). Inside apply,
                    // first and second refer to this pair, while isSuccessful still resolves to
                    // the outer Response, because Pair has no such member.
                    body().orEmpty().let { errorBody() to it to headers() }.apply {
                        val (errorBody, body) = first
                        // Either header may be absent and then counts as 1. For example, "3" and
                        // "3" give 3 < 3 = false, so no further page is offered.
                        Triple(
                            body,
                            second.get("x-pagination-current-page")?.toInt() ?: 1,
                            second.get("x-pagination-total-pages")?.toInt() ?: 1,
                        ).let { (data, currPage, totalPages) ->
                            if (isSuccessful) {
                                // currPage < totalPages - determines if innerData can fetch more data.
                                // If the equation meets, it means there is more data, else there is no more data.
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
                                // The error body is forwarded as is, and the page numbers parsed
                                // above are ignored.
                                result.postValue(NetworkState.Error(errorBody))
                            }
                        }
                    }
                }
        }.catch {
            result.postValue(NetworkState.Error(null))
        }.launchIn(scope)

        return result
    }

    /**
     * Returns the list directly, with no NetworkState wrapping and no pagination headers. per
     * defaults to "10", the same size getSelectableItems requests.
     */
    suspend fun query(
        params: Map<String, String>,
        page: String,
        per: String = "10",
    ): List<VmrsSystemGroup> = api.query(params, page, per)

    fun queryPaged(query: Map<String, String>): Flow<PagingData<VmrsSystemGroup>> =
        Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 10),
        ) {
            // A new DefaultPagingSource is created on each call from Pager, all sharing the
            // captured query map and forwarding the page and per values the source supplies.
            DefaultPagingSource(query) { queryMap, page, per ->
                api.queryWithResp(
                    queryMap,
                    page,
                    per,
                )
            }
        }.flow
}
