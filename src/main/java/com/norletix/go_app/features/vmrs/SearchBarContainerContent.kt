/*
 * Shows a search bar above a paged list of categorization items and reacts to the paging load
 * states. The class holds the selector state, the paged items and an event callback. Its invoke
 * operator lays them out in a column: the search bar, then an indicator for loading further pages,
 * then a body chosen by the refresh state. A saveable map keeps one scroll state per screen type,
 * and the list always uses the entry for the current screen's type. Row events go straight to
 * onEvent.
 */
package com.norletix.go_app.features.vmrs

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.LazyListStateParcel
import com.norletix.go_app.extensions.parcelize
import com.norletix.go_app.models.vmrs.CategorizationItem
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorEvent
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState

internal class SearchBarContainerContent(
    private val state: CategorizationSelectorState,
    private val list: LazyPagingItems<CategorizationItem>,
    private val onEvent: (CategorizationSelectorEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: BoxScope, searchBar: @Composable () -> Unit) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // One saved list state per screen type
            val map = rememberSaveable {
                // The map is built only on first composition, from the screens known at that time,
                // because rememberSaveable has no keys here; screens added later get no entry.
                val listStateMap: Map<CategorizationType, LazyListStateParcel> = state.screens.map {
                    Pair(it.type, LazyListState().parcelize())
                }.toMap()
                listStateMap
            }
            searchBar()
            val state = list.loadState
            // The append state covers loading further pages, so its spinner and toast appear while
            // rows already on screen stay visible.
            when (val append = state.append) {
                is LoadState.Loading -> {
                    FlProgressBar(color = NorletixTheme.color.green.core)
                }
                is LoadState.Error -> {
                    val context = LocalContext.current
                    // Keying on the error object shows the toast once per distinct error, not on
                    // every recomposition.
                    LaunchedEffect(append) {
                        Toast.makeText(context, context.getString(R.string.vmrs_selector_unable_to_load), Toast.LENGTH_SHORT).show()
                    }
                }
                is LoadState.NotLoading -> Unit
            }
            // The refresh state decides the main body: a spinner, a centered error message, or the
            // list itself once loading has finished.
            when (val refresh = list.loadState.refresh) {
                is LoadState.Loading -> FlProgressBar(color = NorletixTheme.color.green.core)
                is LoadState.Error -> {
                    Box(modifier = Modifier) {
                        Text(
                            text = stringResource(id = R.string.vmrs_selector_unable_to_load),
                            modifier = Modifier.align(Alignment.Center),
                            color = NorletixTheme.color.gray.gray900,
                            textAlign = TextAlign.Center,
                            style = NorletixTheme.typography.body1
                        )
                    }
                }
                is LoadState.NotLoading -> {
                    // Restarts when the screen changes or when the current screen's query text
                    // changes, handing the saved scroll states to scrollToFirstItem.
                    LaunchedEffect(this@SearchBarContainerContent.state.screen, this@SearchBarContainerContent.state.queries[this@SearchBarContainerContent.state.screen.type]) {
                        scrollToFirstItem(map, this@SearchBarContainerContent.state)
                    }
                    // Keyed only on the screen, so a new query alone does not run
                    // scrollToSelectedItem again.
                    LaunchedEffect(this@SearchBarContainerContent.state.screen) {
                        scrollToSelectedItem(
                            list,
                            this@SearchBarContainerContent.state,
                            map
                        )
                    }
                    // The current screen's type must have been in state.screens when the map was
                    // first built; otherwise this throws.
                    val listState = map[this@SearchBarContainerContent.state.screen.type]?.toLazyListState()
                        ?: throw IllegalStateException("No list state")
                    Material3LazyColumnCsWrapper(
                        state = listState
                    ) {
                        // The clear-selection row comes first, so paging item i is drawn as row i
                        // + 1.
                        item {
                            ClearSelectionItem(
                                state = this@SearchBarContainerContent.state,
                                onEvent = onEvent,
                            )(this)
                        }
                        // One row per loaded item count; each row gets its index and reads its
                        // item from the paged list.
                        items(list.itemCount) { index ->
                            CategorizationItemsContent(
                                list = list,
                                state = this@SearchBarContainerContent.state,
                                onEvent = onEvent
                            )(this, index)
                        }
                    }
                }
            }
        }
    }
}
