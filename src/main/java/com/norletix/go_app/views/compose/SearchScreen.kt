/*
 * Shows paged items as a search result list: refresh is disabled, dividers are shown, and the
 * caller's composable draws each item.
 */
package com.norletix.go_app.views.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.views.compose.paging.PageableListScreen

@Composable
fun <T : Any> SearchScreen(
    items: LazyPagingItems<T>,
    searchMessage: String,
    modifier: Modifier = Modifier,
    itemComposable: @Composable (T) -> Unit = {}
) {
    // The empty and loading slots get empty lambdas, and the item index is dropped, so the default
    // itemComposable draws nothing.
    PageableListScreen(
        modifier = modifier,
        items = items,
        isRefreshEnabled = false,
        showDividers = true,
        emptyContent = {},
        showEmptyState = true,
        loadingContent = {},
        itemContent = { item, _ -> itemComposable(item) }
    )
}
