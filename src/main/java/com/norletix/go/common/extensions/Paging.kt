/*
 * Extensions that read Paging load states: an initial refresh alone, versus any refresh or append
 * still loading.
 */
package com.norletix.go.common.extensions

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

fun CombinedLoadStates.isFirstLoad(): Boolean {
    return refresh is LoadState.Loading && append is LoadState.NotLoading
}

fun CombinedLoadStates.isLoadingMore(): Boolean {
    return refresh is LoadState.Loading || append is LoadState.Loading
}
