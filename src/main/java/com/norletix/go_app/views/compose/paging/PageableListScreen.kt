/*
 * Shows paged data in a pull-to-refresh container and picks one of three views: an error screen,
 * an empty message, or a lazy column that lists a local list and then the paged items. The main
 * PageableListScreen first merges its alias parameters into one set of slots. On each
 * recomposition it then reads the LazyPagingItems load states to drive the refresh spinner, the
 * progress bar and the custom loading slot. Paged items that implement PageableHeaderSupport are
 * grouped under sticky letter headers. The second overload turns a plain string into a centered
 * empty message and forwards to the first, and the preview feeds it 260 static items.
 */
package com.norletix.go_app.views.compose.paging

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.extensions.isLoadingMore
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.SectionHeader
import kotlinx.coroutines.flow.flowOf

/**
 * Applied to the SwipeRefresh modifier through the tag extension, so the whole screen can be
 * located by this name.
 */
const val PAGEABLE_LIST_SCREEN_TAG = "PageableListScreen"

@Composable
fun <T: Any> PageableListScreen(
    modifier: Modifier = Modifier,
    list: List<T> = listOf(),
    items: LazyPagingItems<T>,
    showProgressBar: Boolean = true,
    reverseLayout: Boolean = false,
    adjustHeightForBringIntoViewRequestor: Boolean = false,
    disableSwipeRefreshIndicator: Boolean = false,
    reloadEvent: () -> Unit = {},
    afterLastItemComposable: @Composable () -> Unit = {},
    noItemsMessageComposable: @Composable () -> Unit = {},
    showCustomLoadingComposable: Boolean = false,
    loadingComposable: @Composable () -> Unit = {},
    lazyListState: LazyListState = rememberLazyListState(),
    itemContent: (@Composable (item: T, index: Int) -> Unit)? = null,
    loadingContent: (@Composable () -> Unit)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    emptyScreen: (@Composable () -> Unit)? = null,
    onRetry: (() -> Unit)? = null,
    onRefresh: (() -> Unit)? = null,
    onReload: (() -> Unit)? = null,
    onPullToRefresh: (() -> Unit)? = null,
    isRefreshEnabled: Boolean? = null,
    isRefreshable: Boolean? = null,
    isSearchActive: Boolean = false,
    showDividers: Boolean = false,
    showEmptyState: Boolean = true,
    itemComposable: @Composable (item: T?, index: Int) -> Unit = { _, _ -> },
) {
    // Screens name these parts in several ways; the first one given under any name is used. A
    // list that may not be refreshed, or one showing search results, hides the pull-to-refresh
    // indicator; with showEmptyState off an empty list shows nothing. showDividers is the rows'
    // own concern.
    val itemComposable: @Composable (item: T?, index: Int) -> Unit =
        if (itemContent != null) ({ item, index -> if (item != null) itemContent(item, index) }) else itemComposable
    val showCustomLoadingComposable = showCustomLoadingComposable || loadingContent != null
    val loadingComposable = loadingContent ?: loadingComposable
    val noItemsMessageComposable: @Composable () -> Unit =
        if (showEmptyState) emptyContent ?: emptyScreen ?: noItemsMessageComposable else ({})
    val reloadEvent = onRetry ?: onRefresh ?: onReload ?: onPullToRefresh ?: reloadEvent
    // A null isRefreshEnabled falls back to isRefreshable, and a null in both leaves the indicator
    // on. For example, null and false disables it, while true and false keeps it, because the
    // first non-null value wins.
    val disableSwipeRefreshIndicator = disableSwipeRefreshIndicator || isSearchActive ||
        (isRefreshEnabled ?: isRefreshable) == false
    val rememberSwipeRefreshState = rememberSwipeRefreshState(false)

            SwipeRefresh(
                state = rememberSwipeRefreshState,
                onRefresh = { reloadEvent() },
                modifier = modifier.tag(PAGEABLE_LIST_SCREEN_TAG),
            ) {
                // Written during composition, so the spinner follows the data source. It shows
                // only while refresh is Loading, and it clears once refresh becomes NotLoading or
                // Error.
                rememberSwipeRefreshState.isRefreshing = items.loadState.refresh is LoadState.Loading && !disableSwipeRefreshIndicator
                // Covers refresh and append loads but not prepend, while the custom slot below
                // covers refresh and prepend but not append. During a refresh both can show at
                // once.
                if (showProgressBar && (items.loadState.refresh is LoadState.Loading || items.loadState.append is LoadState.Loading)) {
                    FlProgressBar(color = NorletixTheme.color.green.green700)
                }
                if (showCustomLoadingComposable && (items.loadState.refresh is LoadState.Loading || items.loadState.prepend is LoadState.Loading)) {
                    loadingComposable()
                }
                // Scrollable container fixed to the screen height
                val heightModifier = if (adjustHeightForBringIntoViewRequestor) {
                    // screenHeightDp is the configuration's screen height, so the column takes the
                    // full screen height whatever its parent's size, inside its own vertical
                    // scroll.
                    Modifier.instrumentModifierVerticalScroll(rememberScrollState()).height(LocalConfiguration.current.screenHeightDp.dp)
                } else Modifier
                when {
                    // This branch is checked first, so a refresh or append error replaces the
                    // whole list, including rows already loaded and the local list. A prepend
                    // error does not trigger it.
                    items.loadState.refresh is LoadState.Error || items.loadState.append is LoadState.Error -> {
                        NoInternetConnectionScreen(reloadEvent = { reloadEvent() })
                    }

                    // Reached only when both sources are empty. Nothing is drawn while
                    // loadState.isLoadingMore() returns true.
                    items.itemCount == 0 && list.isEmpty() -> {
                        if (!items.loadState.isLoadingMore()) {
                            noItemsMessageComposable()
                        }
                    }

                    else -> {
                        Material3LazyColumnCsWrapper(
                            modifier = heightModifier
                                .background(NorletixTheme.color.clipboard),
                            state = lazyListState,
                            reverseLayout = reverseLayout,
                        ) {
                            if (reverseLayout) {
                                item {
                                    afterLastItemComposable()
                                }
                            }
                            for (index in list.indices) {
                                // Keys come from the position, so local_0 always names the first
                                // row of the list, whatever element sits there.
                                item(key = "local_$index"){
                                    val item = list[index]
                                    itemComposable(item, index)
                                }
                            }
                            // Holds its value across the loop, so a header is added only when the
                            // letter differs from the previous header-supporting item. Names
                            // Alice, adam, Bob give headers A and B. Plain items in between do not
                            // reset it.
                            var lastHeaderLetter: Char? = null
                            for (index in 0 until items.itemCount) {
                                // peek reads without asking Paging to load more; items[index]
                                // inside the row lambdas does, so further pages are fetched only
                                // as rows are composed.
                                val item=items.peek(index)
                                if (item is PageableHeaderSupport) {
                                    // Uppercasing first makes "adam" and "Alice" share header A. A
                                    // null or empty parameter yields null: no header is added, and
                                    // the next lettered item starts a new one.
                                    val currentHeaderLetter = item
                                        .pageableHeaderParameter?.uppercase()?.firstOrNull()
                                    // Insert a sticky header if the currentHeaderLetter is different from the last inserted currentHeaderLetter
                                    if (currentHeaderLetter != null && currentHeaderLetter != lastHeaderLetter) {
                                        stickyHeader {
                                            SectionHeader(currentHeaderLetter.toString())
                                        }
                                    }
                                    // Insert the current item
                                    item(key = item.pageableKey) {
                                        // Keyed by pageableKey, which must be unique across the
                                        // column because LazyColumn rejects duplicate keys. A null
                                        // placeholder draws nothing.
                                        items[index]?.let { itemComposable(it, index) }
                                    }
                                    // Update the last inserted header
                                    lastHeaderLetter = currentHeaderLetter
                                }
                                 else {
                                    // Items without header support get no key, so Compose tracks
                                    // them by position.
                                    item {
                                        items[index]?.let { itemComposable(it, index) }
                                    }
                                }
                            }
                            if(!reverseLayout) {
                                item {
                                    afterLastItemComposable()
                                }
                            }
                        }
                    }
                }
            }
}

/**
 * A simpler entry point that takes the empty state as text. Every other option of the main
 * overload keeps its default, so swipe refresh stays enabled and no footer or headers slot is
 * passed.
 */
@Composable
fun <T: Any> PageableListScreen(
    modifier: Modifier = Modifier,
    list: List<T> = listOf(),
    items: LazyPagingItems<T>,
    showProgressBar: Boolean = true,
    reloadEvent: () -> Unit = {},
    noItemsMessage: String = "",
    lazyListState: LazyListState = rememberLazyListState(),
    itemComposable: @Composable (item: T?, index: Int) -> Unit = { _, _ -> },
) {
    // The message is centered in the full available size in gray600. With the default empty
    // string, an empty Text is drawn.
    PageableListScreen(
        modifier = modifier,
        list = list,
        items = items,
        showProgressBar = showProgressBar,
        reloadEvent = reloadEvent,
        noItemsMessageComposable = {
            Column(
                modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = noItemsMessage,
                    color = NorletixTheme.color.gray.gray600
                )
            }
        },
        itemComposable = itemComposable,
        lazyListState = lazyListState,
    )
}

@Preview
@Composable
fun PageableListScreenPreview() {
    // Builds 26 letters times 10 numbers, giving 260 labels from "A 1" to "Z 10".
    val list = mutableListOf<PageableListScreenPreviewItem>()
    ('A'..'Z').forEach { letter ->
        (1..10).forEach { number ->
            list.add(PageableListScreenPreviewItem("$letter $number"))
        }
    }
    // PagingData.from wraps the fixed list as already-loaded data. The itemComposable below draws
    // nothing, so the rows render empty.
    val pagingItems = flowOf(PagingData.from(list)).collectAsLazyPagingItems()
    PageableListScreen(
        items = pagingItems,
        noItemsMessage = "No items",
        itemComposable = { item, index ->
        }
    )
}
