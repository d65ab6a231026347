/*
 * Classifies Paging load states: any refresh or append loading, or refresh loading while append is
 * idle.
 */
package com.norletix.go_app.extensions

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

fun CombinedLoadStates.isLoadingMore(): Boolean
{
    return refresh is LoadState.Loading || append is LoadState.Loading
}

fun CombinedLoadStates.isFirstLoad(): Boolean
{
    return refresh is LoadState.Loading && append is LoadState.NotLoading
}
