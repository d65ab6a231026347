/*
 * Bundles a paged list's LiveData with its network and refresh states and a callback that triggers
 * a refresh.
 */
package com.norletix.go_app.models

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.norletix.go_app.globals.NetworkState

class PagedListing<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState<T>>,
    val refreshState: LiveData<NetworkState<T>>,
    val refresh: () -> Unit
)
