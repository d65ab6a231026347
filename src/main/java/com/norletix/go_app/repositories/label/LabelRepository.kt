/*
 * Label data access for pickers and creation: getSelectableItems loads one page of labels, reading
 * the pagination from response headers, and save creates a label. Both run the request on a
 * background thread and hand back LiveData that begins as Loading. Both turn any exception into an
 * Error without a body.
 */
package com.norletix.go_app.repositories.label

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.LabelApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.repositories.SelectableRepository
import javax.inject.Inject

class LabelRepository @Inject constructor(private val api: LabelApi): SelectableRepository {
    override fun getSelectableItems(queryMap: Map<String, String>, page: String): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val liveData = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        doAsync({ liveData.postValue(NetworkState.Error(null)) }) {
            val response = api.query(queryMap, page, "10").execute()
            val labels: List<Label> = response.body() ?: emptyList()
            val error = response.errorBody()
            var hasMore = false
            // When the headers are absent, the page counts as 1 of 1, so hasMore is false. A
            // header that is not a number throws and ends in the Error(null) handler.
            val currentPage = response.headers()["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = response.headers()["x-pagination-total-pages"]?.toInt() ?: 1
            hasMore = currentPage < totalPages

            if (response.isSuccessful) {
                liveData.postValue(NetworkState.Success(PaginateResponse(currentPage, labels, hasMore)))
            } else {
                liveData.postValue(NetworkState.Error(error))
            }
        }
        return liveData
    }


    fun save(label: Label): LiveData<NetworkState<Label>> {
        val liveData = MutableLiveData<NetworkState<Label>>(NetworkState.Loading())

        doAsync({ liveData.postValue(NetworkState.Error(null)) }) {
            val response = api.create(label).execute()
            var responseObject = response.body()
            if (responseObject == null) {
                // If the body is empty, Success carries the label that was sent.
                responseObject = label
            }
            val error = response.errorBody()

            // Setting value directly must happen on the main thread, so this branch switches there
            // instead of calling postValue.
            uiThread {
                if (response.isSuccessful) {
                    liveData.value = NetworkState.Success(responseObject)
                } else {
                    liveData.value = NetworkState.Error(error)
                }
            }
        }
        return liveData
    }
}
