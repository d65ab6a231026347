/*
 * A variant of BaseDataSource whose loads run the subclass's filter predicate over each fetched
 * page before handing it to the paging callback. Page keys and total-page checks still come from
 * the unfiltered server response, and network states are posted exactly as in the base class, so
 * only the delivered items differ.
 */
package com.norletix.go_app.data_source

import com.norletix.go_app.globals.NetworkState

/**
 * Use this class if you need to filter out some items coming from the response
 */
abstract class FilterableListDataSource<T : Any> : BaseDataSource<T>() {
    /**
     * Items for which this returns false are dropped from every page, both initial and later.
     */
    abstract val filter: (T) -> Boolean

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, T>
    ) {
        networkState.postValue(NetworkState.Loading())

        try {
            val response = initialQuery(params).execute()

            if (response.isSuccessful) {
                val data = response.body() ?: listOf()
                val totalPages = response.headers().get("x-pagination-total-pages")?.toInt()
                var nextPage: Int? = null
                if (totalPages != null && totalPages != 1) {
                    nextPage = 2
                }
                // The next key is computed from server pages, not from the filtered count, so a
                // page can come back shorter or even empty while later keys are still requested.
                callback.onResult(data.filter(filter), null, nextPage)
                networkState.postValue(NetworkState.Success())
            } else {
                networkState.postValue(NetworkState.Error(response.errorBody()))
            }
        } catch (IO: Exception) {
            networkState.postValue(NetworkState.Error(null))
        }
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
                    nextPage = currentPage + 1
                }
                // Example: a page of 20 items with 5 rejected delivers 15, yet the next key is
                // still currentPage + 1 while below the total.
                callback.onResult(data.filter(filter), nextPage)
                networkState.postValue(NetworkState.Success())
            } else {
                networkState.postValue(NetworkState.Error(response.errorBody()))
            }
        } catch (IO: Exception) {
            networkState.postValue(NetworkState.Error(null))
        }
    }
}
