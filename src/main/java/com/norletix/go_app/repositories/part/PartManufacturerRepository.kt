/*
 * Loads a page of part manufacturers in the background and publishes the outcome on LiveData:
 * Loading first, then Success with the page, or Error.
 */
package com.norletix.go_app.repositories.part

import org.jetbrains.anko.doAsync
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.PartManufacturerApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.repositories.SelectableRepository
import java.io.IOException
import javax.inject.Inject

class PartManufacturerRepository @Inject constructor(val api: PartManufacturerApi) : SelectableRepository {
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {

        // The initial Loading value is visible at once. The background block can only update it
        // through postValue.
        val liveData =
            MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())

        doAsync {
            val response = try {
                // execute() blocks this background thread, and ten items per page are requested.
                api.index(queryMap, page, "10").execute()
            } catch (e: IOException) {
                // On an IOException there is no response, so Error carries null and nothing else
                // runs.
                liveData.postValue(NetworkState.Error(null))
                return@doAsync
            }

            val partManufacturers = response.body() ?: listOf()

            val error = response.errorBody()

            val headers = response.headers()
            val currentPage: Int = headers["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages: Int = headers["x-pagination-total-pages"]?.toInt() ?: 1
            // Example: current page 1 with 4 total pages sets morePagesAvailable to true. Absent
            // headers become 1 and 1, which gives false.
            val morePagesAvailable = currentPage < totalPages
            val data = PaginateResponse<Selectable>(currentPage, partManufacturers, morePagesAvailable)

            // data is assembled regardless, but only a successful response posts it. Any other
            // status posts the response's error body instead.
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
