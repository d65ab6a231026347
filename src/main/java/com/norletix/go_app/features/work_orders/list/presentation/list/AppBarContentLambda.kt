/*
 * Renders the top bar content of the work order list from the list state. While search is active
 * it shows a search bar whose text changes are sent as SearchWorkOrder events; otherwise it shows
 * a title column. Because the class implements the composable () -> Unit type, an instance can be
 * passed wherever such a content lambda is expected.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSearchBar

/**
 * App bar title: a search bar while searching, otherwise the title with an optional subtitle.
 */
internal class AppBarContentLambda(
    private val state: WorkOrdersListState,
    private val event: (WorkOrdersListEvent) -> Unit,
    private val appBarTitle: String,
    private val appBarSubTitle: String?
): @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        // The branch is chosen again on each recomposition from state.isSearchActive. The bar's
        // text comes from state.searchQuery and not from local state.
        if (state.isSearchActive) {
            // The wrapping remember(event) keeps one callback instance across recompositions and
            // rebuilds it only when event changes.
            FLSearchBar(
                value = state.searchQuery,
                containerColor = NorletixTheme.color.paper,
                placeholderText = stringResource(id = R.string.search_text),
                onValueChange = remember(event) { { event(WorkOrdersListEvent.SearchWorkOrder(it)) } },
                textStyle = NorletixTheme.typography.headline1.copy(color = NorletixTheme.color.ink),
            )
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = appBarTitle,
                    style = when {
                        // With a subtitle present the title uses callout1; with a null subtitle it
                        // falls back to the ambient LocalTextStyle.
                        appBarSubTitle != null -> NorletixTheme.typography.callout1
                        else -> LocalTextStyle.current
                    },
                    color = NorletixTheme.color.black
                )
                // Only a null subtitle is skipped, so an empty string still adds an empty second
                // Text.
                appBarSubTitle?.let {
                    Text(text = it, style = NorletixTheme.typography.caption, color = NorletixTheme.color.black)
                }
            }
        }
    }
}
