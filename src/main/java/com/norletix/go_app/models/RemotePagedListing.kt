/*
 * Pairs a paged list with its network state. refresh invalidates the current data source and does
 * nothing before the list has a value.
 */
package com.norletix.go_app.models

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.norletix.go_app.globals.NetworkState

class RemotePagedListing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState<T>>
) {
    fun refresh() {
        pagedList.value?.dataSource?.invalidate()
    }
}
