/*
 * Fetches one page of updatable contacts in the background and exposes it as LiveData of
 * selectable items, asking the server for 10 per page. The LiveData holds Loading first, then
 * receives one Success or Error posted from the worker thread. Page numbers are read from the
 * pagination headers.
 */
package com.norletix.go_app.repositories.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.ContactApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import javax.inject.Inject

/**
 * Repository that loads updatable contacts as selectable items through [ContactApi.queryUpdatable].
 */
class UpdatableContactRepository @Inject constructor(private val api: ContactApi)
    : SelectableRepository {
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val result = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        // A thrown exception, such as a non-numeric pagination header, posts Error without an
        // error body.
        doAsync({ result.postValue(NetworkState.Error(null)) }) {
            val response = api.queryUpdatable(queryMap, page, "10").execute()

            // The body is used only on success; a failed call has no body, so this falls back to
            // an empty list.
            val items: List<Selectable> = response.body() ?: listOf()
            val error = response.errorBody()
            val headers = response.headers()
            val currentPage = headers.get("x-pagination-current-page")?.toInt() ?: 1
            val totalPage = headers.get("x-pagination-total-pages")?.toInt() ?: 1
            val hasNextPage = currentPage < totalPage
            if (response.isSuccessful)
                result.postValue(NetworkState.Success(PaginateResponse(currentPage, items, hasNextPage)))
            else
                result.postValue(NetworkState.Error(error))
        }

        return result
    }
}
