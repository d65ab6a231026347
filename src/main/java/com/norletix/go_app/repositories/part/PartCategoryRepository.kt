/*
 * Fetches one page of part categories from the api on a background thread and reports it through
 * LiveData: first Loading, then Success with pagination data, or Error.
 */
package com.norletix.go_app.repositories.part

import org.jetbrains.anko.doAsync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.PartCategoryApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import java.io.IOException
import javax.inject.Inject

class PartCategoryRepository @Inject constructor(val api: PartCategoryApi) : SelectableRepository {
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // Starts as Loading so an observer has a state before the request finishes. Later values
        // use postValue because the doAsync block runs off the main thread.
        val liveData = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        doAsync {
            val response = try {
                // A blocking call that always asks for 10 items per page.
                api.index(queryMap, page, "10").execute()
            } catch (e: IOException) {
                // A failed connection posts Error with no error body and ends the block.
                liveData.postValue(NetworkState.Error(null))
                return@doAsync
            }

            val partCategories = response.body() ?: listOf()

            val error = response.errorBody()

            val headers = response.headers()
            val currentPage: Int = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages: Int = headers["x-pagination-total-pages"]?.toInt() ?: 1
            // Missing pagination headers count as 1. For example, current page 2 of 3 total means
            // more pages remain, while 3 of 3, or no headers at all, means none.
            val morePagesAvailable = currentPage < totalPages
            val data = PaginateResponse<Selectable>(currentPage, partCategories, morePagesAvailable)

            // data is built either way, but it is posted only for a successful response. Otherwise
            // the raw error body goes out as the Error.
            if (response.isSuccessful) {
                liveData.postValue(
                    NetworkState.Success(
                        data
                    )
                )
            } else {
                liveData.postValue(NetworkState.Error(error))
            }
        }

        return liveData
    }
}
