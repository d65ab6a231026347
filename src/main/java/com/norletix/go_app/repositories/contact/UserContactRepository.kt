/*
 * Fetches one page of contacts in the background and hands them out as User selectables, so a user
 * picker can work from the contact list. The LiveData starts as Loading, then gets one Success or
 * Error posted from the worker thread. The page position is taken from the pagination headers.
 */
package com.norletix.go_app.repositories.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.model.User
import com.norletix.go_app.api.ContactApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class UserContactRepository @Inject constructor(private val api: ContactApi)
    : SelectableRepository {
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val result = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        // Exceptions thrown in the block, including from toInt() on a malformed header, post Error
        // with a null body.
        doAsync({ result.postValue(NetworkState.Error(null)) }) {
            val response = api.query(queryMap, page, "10").execute()

            // Each contact is mapped to a user that also carries the contact's id
            val items: List<Selectable> = response.body()?.map {
                User(
                    id = it.user?.id,
                    name = it.displayName(),
                    defaultImageUrl = it.imageUrl(),
                    contactId = it.id
                )
            } ?: listOf()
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
