/*
 * Reads groups from the API, both as single items and as paged lists for selection. The suspend
 * helpers fetch one group by id or fetch the default group. getSelectableItems follows the same
 * background, header-driven paging as the fuel type repository: it posts Loading, then Success or
 * Error.
 */
package com.norletix.go_app.repositories.group

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.GroupApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class GroupRepository @Inject constructor(private val api: GroupApi) : SelectableRepository {
    /**
     * Expects a non-null group whose id is an Int, and the lookup uses only that id.
     */
    suspend fun get(group: Group?): Group = api.get(group?.id as Int)

    /**
     * Filters on the default flag equal to 1 and keeps the first match, returning null when the
     * API returns no groups.
     */
    suspend fun getDefault(): Group? = api.query(mapOf(Pair("q[default_eq]", "1") )).firstOrNull()

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data =
            MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        // The handler posts an error without a body when the request or the header parsing throws.
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val response = api.query(queryMap, page, "10").execute()
            val groups = response.body() ?: listOf()
            val errorBody = response.errorBody()
            // Paging state is read from the response headers
            val headers = response.headers()
            val currentPage = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPage = headers["x-pagination-total-pages"]?.toInt() ?: 1
            // For example, current page 1 of total 4 gives nextPage true. Absent headers fall back
            // to 1 and 1, meaning a single page.
            val nextPage = currentPage < totalPage
            val selectables = groups as List<Selectable>

            if (response.isSuccessful) {
                data.postValue(
                    NetworkState.Success(
                        PaginateResponse(
                            currentPage,
                            selectables,
                            nextPage
                        )
                    )
                )
            } else {
                data.postValue(NetworkState.Error(errorBody))
            }
        }

        // Returned before the request completes; results arrive later through postValue.
        return data
    }
}
