/*
 * Renders the inspections list screen as the body of a scaffold, taking the scaffold's inner
 * padding. In-progress forms come as a plain list in the screen state, and completed forms come as
 * a paged flow. Both are shown in one lazy column under a filter bar, with a progress bar, an
 * error row and empty-result views chosen from their load states. The content sends every user
 * action (pull to refresh, filter change, the floating menu item, row events) back as an
 * InspectionsListScreenEvent through onEvent. Data flows in only through the state given at
 * construction.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem

/**
 * Implements the composable function type, so an instance can be passed directly wherever scaffold
 * content taking PaddingValues is expected.
 */
class InspectionsListScaffoldContent(
    private val onEvent: (InspectionsListScreenEvent) -> Unit,
    private val state: InspectionsListScreenState,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The refreshing flag is held at false, so releasing a pull only emits Reload and the
        // indicator springs back at once; ongoing loading is shown by the progress bar instead.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = false,
            onRefresh = { onEvent.invoke(InspectionsListScreenEvent.Reload) }
        )

        // pullRefresh comes before padding in the chain, so the pull gesture is detected over the
        // padded area too.
        Box(
            modifier = Modifier.pullRefresh(pullRefreshState).padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Collects the paged completed-forms flow so that new pages and load-state changes
            // cause recomposition.
            val completedForms = state.completedForms.collectAsLazyPagingItems()
            val items = arrayOf(
                FabItem(
                    backgroundColor = norletixColor.green.green700,
                    icon = R.drawable.ic_compose,
                    contentDescription = R.string.menu_add,
                    iconTint = norletixColor.white
                ),
            )

            // The click handler ignores which item was tapped, so the single item here starts a
            // new inspection.
            FABuList(*items,
                onClickItem = {
                    onEvent.invoke(InspectionsListScreenEvent.StartNewInspection)
                },
                content = {
                    val isEmptyCompleted =
                        completedForms.loadState.refresh is LoadState.NotLoading &&
                            completedForms.itemCount == 0
                    val hasError = completedForms.loadState.refresh is LoadState.Error &&
                        completedForms.itemCount == 0
                    val isEmptyInProgress = !state.isLoading && state.inProgressForms.isEmpty()

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        InspectionFilterBar(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = NorletixTheme.color.paper)
                                .padding(bottom = 12.dp),
                            filter = state.currentFilter,
                            onFilterChange = {
                                onEvent.invoke(
                                    InspectionsListScreenEvent.FilterChanged(it)
                                )
                            }
                        )
                        FLDivider()
                        // Shows the bar while either source is loading: the in-progress forms
                        // through state.isLoading, or the completed pages on a first load or on a
                        // load of further pages.
                        if (state.isLoading ||
                            completedForms.loadState.refresh is LoadState.Loading ||
                            completedForms.loadState.append is LoadState.Loading
                        ) {
                            FlProgressBar(color = NorletixTheme.color.green.core)
                        }

                        // The weight gives the list all the height left below the filter bar,
                        // divider and progress bar. The completed section is skipped only when a
                        // refresh has finished with zero items; during a refresh that is still
                        // loading its header shows with no rows yet. When a refresh fails with
                        // zero items, the header and the error row both show.
                        Material3LazyColumnCsWrapper(modifier = Modifier.weight(1f)) {
                            // Show the In Progress stuff
                            if (state.inProgressForms.isNotEmpty()) {
                                stickyHeader { InspectionsListScreenLambda2() }
                                items(state.inProgressForms) { form ->
                                    InspectionItemRow(
                                        form = form,
                                        isInProgress = true,
                                        onEvent = onEvent
                                    )
                                }
                                // Closing row placed after the last in-progress form, before the
                                // completed section.
                                item { InspectionsListScreenLambda3() }
                            }
                            // Now show the submitted forms stuff
                            if (!isEmptyCompleted || hasError) {
                                stickyHeader { InspectionsListScreenLambda4() }
                                // Reading an index lets the paging library fetch pages near it;
                                // null placeholders render nothing.
                                items(count = completedForms.itemCount) { index ->
                                    completedForms[index]?.let { form ->
                                        InspectionItemRow(
                                            form = form,
                                            isInProgress = false,
                                            onEvent = onEvent
                                        )
                                    }
                                }
                            }
                            if (hasError) {
                                item { InspectionsListScreenLambda5() }
                            }
                        }
                    }
                    if (isEmptyCompleted && isEmptyInProgress && !hasError) {
                        // The empty view appears only when both sections are empty and there is no
                        // error. A blank query gets the general message, and any other query gets
                        // a search-specific one showing that query.
                        if (state.query.isBlank()) {
                            EmptyResult()
                        } else {
                            EmptySearchResult(state.query)
                        }
                    }
                }
            )

            // Placed after the menu in the Box so it draws on top, centred at the top edge.
            PullRefreshIndicator(
                refreshing = false,
                modifier = Modifier.align(Alignment.TopCenter),
                state = pullRefreshState
            )
        }
    }
}
