/*
 * A standalone PageKeyedDataSource for endpoints that return a JSON list at the root, using the
 * same page-number scheme as BaseDataSource: the total comes from the x-pagination-total-pages
 * header, the initial load offers key 2, and later loads advance by one until the total. Unlike
 * BaseDataSource, each Success posted to networkStateChanged carries the page just loaded, so
 * observers receive the items as well as the status.
 */
package com.norletix.go_app.data_source

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.norletix.go_app.globals.NetworkState
import retrofit2.Call

/**
 * Use this class if your networking services return [List] as a root of the response
 */
abstract class ListDataSource<T : Any> : PageKeyedDataSource<Int, T>() {
    /**
     * Private, so subclasses cannot post state here; only the two loads below update it, using
     * postValue from the loading thread.
     */
    private val networkState = MutableLiveData<NetworkState<List<T>>>()
    abstract fun initialQuery(params: LoadInitialParams<Int>) : Call<List<T>>
    abstract fun afterQuery(params: LoadParams<Int>) : Call<List<T>>

    val networkStateChanged: LiveData<NetworkState<List<T>>>
        get() = networkState

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, T>
    ) {
        networkState.postValue(NetworkState.Loading())

        try {
            // execute() blocks the loading thread until a response arrives or the call fails.
            val response = initialQuery(params).execute()

            if (response.isSuccessful) {
                val data = response.body() ?: listOf()
                val totalPages = response.headers().get("x-pagination-total-pages")?.toInt()
                var nextPage: Int? = null
                if (totalPages != null && totalPages != 1) {
                    nextPage = 2
                }
                callback.onResult(data, null, nextPage)
                // The state holds only this page's items, not everything loaded so far.
                networkState.postValue(NetworkState.Success(data))
            } else {
                networkState.postValue(NetworkState.Error(response.errorBody()))
            }
        } catch (IO: Exception) {
            // Exceptions from the call or from a non-numeric header end up here, posting Error
            // with no body and skipping the callback.
            networkState.postValue(NetworkState.Error(null))
        }
    }

    /**
     * Never called, since the initial load passes a null previous key.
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
                if (totalPages != null && currentPage < totalPages) {
                    // Example: key 4 with a total of 4 leaves nextPage null, so paging stops after
                    // this page.
                    nextPage = currentPage + 1
                }
                callback.onResult(data, nextPage)
                networkState.postValue(NetworkState.Success(data))
            } else {
                networkState.postValue(NetworkState.Error(response.errorBody()))
            }
        } catch (IO: Exception) {
            networkState.postValue(NetworkState.Error(null))
        }
    }
}
