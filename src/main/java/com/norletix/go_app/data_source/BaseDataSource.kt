/*
 * Loads pages of a list for the Paging library by running Retrofit calls synchronously, with page
 * keys counting up from 1 and the total taken from the x-pagination-total-pages header. Subclasses
 * supply the two calls: loadInitial delivers the first page and offers key 2, and loadAfter
 * advances one key at a time until the total is reached. Each load posts Loading, then Success or
 * Error, to a LiveData that observers read through networkStateChanged.
 */
package com.norletix.go_app.data_source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.norletix.go_app.globals.NetworkState
import retrofit2.Call

abstract class BaseDataSource<T : Any> : PageKeyedDataSource<Int, T>() {
    /**
     * Protected so that subclasses overriding the loads can post to it; postValue lets the loading
     * thread set it.
     */
    protected val networkState = MutableLiveData<NetworkState<T>>()
    abstract fun initialQuery(params: LoadInitialParams<Int>) : Call<List<T>>
    abstract fun afterQuery(params: LoadParams<Int>) : Call<List<T>>

    val networkStateChanged: LiveData<NetworkState<T>>
        get() = networkState

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, T>
    ) {
        networkState.postValue(NetworkState.Loading())

        try {
            val response = initialQuery(params).execute()

            if (response.isSuccessful) {
                val data = response.body() ?: listOf()
                // A missing header gives null; a non-numeric one throws and ends in the catch
                // below as Error(null).
                val totalPages = response.headers().get("x-pagination-total-pages")?.toInt()
                var nextPage: Int? = null
                // If the header is absent or equals 1, the list is a single page, so nextKey stays
                // null and loadAfter is never requested.
                if (totalPages != null && totalPages != 1) {
                    nextPage = 2
                }
                callback.onResult(data, null, nextPage)
                networkState.postValue(NetworkState.Success())
            } else {
                // The raw error body is passed along for observers to inspect.
                networkState.postValue(NetworkState.Error(response.errorBody()))
            }
        } catch (IO: Exception) {
            networkState.postValue(NetworkState.Error(null))
        }
    }

    /**
     * Left empty because loadInitial passes null as the previous key, so earlier pages are never
     * requested.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        networkState.postValue(NetworkState.Loading())

        try {
            val response = afterQuery(params).execute()

            if (response.isSuccessful) {
                val data = response.body() ?: listOf()
                val currentPage = params.key
                val totalPages = response.headers().get("x-pagination-total-pages")?.toInt()
                var nextPage: Int? = null
                // Example: key 2 with a total of 3 gives next key 3, while key 3 gives null and
                // ends the list.
                if (totalPages != null && currentPage < totalPages) {
                    nextPage = currentPage + 1
                }
                callback.onResult(data, nextPage)
                networkState.postValue(NetworkState.Success())
            } else {
                networkState.postValue(NetworkState.Error(response.errorBody()))
            }
        } catch (IO: Exception) {
            networkState.postValue(NetworkState.Error(null))
        }
    }
}
