/*
 * Fetches vendors from VendorApi and hands each result back as LiveData of NetworkState, so
 * callers observe the outcome instead of blocking. Both methods run the blocking Retrofit call
 * inside Anko's doAsync, whose handler reports any thrown exception as Error(null).
 */
package com.norletix.go_app.repositories.vendor

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.VendorApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.repositories.SelectableRepository
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class VendorRepository @Inject constructor(private val api: VendorApi) : SelectableRepository {
    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        // Starts as Loading so observers have a state before the background call returns.
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val response = api.query(queryMap, page, "10").execute()
            val body = response.body() ?: emptyList()
            val errorBody = response.errorBody()
            // Missing pagination headers default to 1. A non-numeric header makes toInt throw,
            // which the doAsync handler reports as Error(null).
            val currentPage = response.headers()["x-pagination-current-page"]?.toInt() ?: 1
            val totalPages = response.headers()["x-pagination-total-pages"]?.toInt() ?: 1
            if (response.isSuccessful) {
                // A next page exists only while current is below total: 2 of 3 gives true, while 3
                // of 3 or no headers (1 of 1) gives false.
                data.postValue(NetworkState.Success(PaginateResponse(currentPage, body, currentPage < totalPages)))
            } else {
                data.postValue(NetworkState.Error(errorBody))
            }
        }
        return data
    }

    fun save(vendor: Vendor): LiveData<NetworkState<Vendor>> {
        // Unlike getSelectableItems, this starts empty, so observers receive nothing until the
        // call ends.
        val data = MutableLiveData<NetworkState<Vendor>>()
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val response = api.create(vendor).execute()
            // A successful response without a body falls back to the vendor that was sent.
            val body = response.body() ?: vendor
            val errorBody = response.errorBody()
            // Results are set on the UI thread here, while getSelectableItems posts from the
            // background thread.
            uiThread {
                if (response.isSuccessful) {
                    data.setValue(NetworkState.Success(body))
                } else {
                    data.value = NetworkState.Error(errorBody)
                }
            }
        }
        return data
    }
}
