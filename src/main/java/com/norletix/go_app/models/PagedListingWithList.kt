/*
 * Bundles a paged list with network states whose data is a list, and derives a no-data state from
 * them. The init block keeps the latest value of pagedList and networkState in local variables and
 * recomputes noDataState whenever either emits. refreshState is never observed.
 */
package com.norletix.go_app.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.norletix.go_app.globals.LoadDataState
import com.norletix.go_app.globals.NetworkState

class PagedListingWithList<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState<List<T>>>,
    val refreshState: LiveData<NetworkState<List<T>>>,
    val refresh: () -> Unit
) {
    val noDataState = MediatorLiveData<LoadDataState>()

    init {
        var pagedValue: PagedList<T>? = null
        var networkValue: NetworkState<List<T>>? = null

        noDataState.addSource(pagedList) {
            pagedValue = it
            processState(pagedValue, networkValue, noDataState)
        }

        noDataState.addSource(networkState) {
            networkValue = it
            processState(pagedValue, networkValue, noDataState)
        }
    }

    private fun processState(pagedList: PagedList<T>?, networkState: NetworkState<List<T>>?, data: MediatorLiveData<LoadDataState>) {
        // A null input counts as not empty, so the result is Loaded until the paged list first
        // emits.
        val pagedListIsEmpty = pagedList?.isEmpty() == true
        val networkListIsEmpty = networkState?.data?.isEmpty() == true
        val networkListIsLoading = networkState is NetworkState.Loading

        // Loading is checked before NoData, so an empty paged list shows Loading while the network
        // state is Loading.
        when {
            pagedListIsEmpty && networkListIsLoading -> {
                data.postValue(LoadDataState.Loading)
            }
            pagedListIsEmpty && networkListIsEmpty -> {
                data.postValue(LoadDataState.NoData)
            }
            else -> {
                data.postValue(LoadDataState.Loaded)
            }
        }
    }
}
