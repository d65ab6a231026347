/*
 * Lays out the categorization selector's screen body as a composable function object: a search
 * area over the paged category items, with a pagination footer below it. The state supplies the
 * item flow, per-screen-type queries, the screen list and the button flags. Every user action
 * becomes a CategorizationSelectorEvent passed to onEvent; nothing here changes state itself. The
 * padding given to invoke is applied once, to the outer Box.
 */
package com.norletix.go_app.features.vmrs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorEvent
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState
import com.norletix.go_app.views.compose.FLSearchBarPermContainer

/**
 * Keeps state and onEvent as fields so the object can go wherever a composable taking
 * PaddingValues is expected.
 */
internal class CategorizationSelectorScreenContentLambda(
    private val
        state: CategorizationSelectorState,
    private val
        onEvent: (CategorizationSelectorEvent) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(
        innerPadding:
            PaddingValues
    ) {
        Box(
            modifier = Modifier
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Collected during composition, so the paging items follow this composable's
                    // lifetime; the same items object goes to the search bar content.
                    val items = state.categorizationItemFlow
                        .collectAsLazyPagingItems()

                    FLSearchBarPermContainer(
                        Modifier.height(40.dp),
                        state.queries[state.screen.type]
                            .orEmpty(),
                        stringResource(R.string.vmrs_selector_search_placeholder),
                        NorletixTheme.color.white,
                        { onEvent(CategorizationSelectorEvent.QueryChanged(it)) },
                    ) {
                        SearchBarContainerContent(
                            state,
                            items,
                            onEvent,
                        )(this, it)
                    }
                }
                PaginationFooter(
                    prevText = getPreviousTitle(state.screen),
                    onPrevClick = {
                        onEvent(CategorizationSelectorEvent.GoBack)
                    },
                    prevEnabled = state.prevButtonEnabled,
                    nextText = getNextTitle(state.screen),
                    onNextClick = {
                        onEvent(CategorizationSelectorEvent.GoForward)
                    },
                    nextEnabled = state.nextButtonEnabled,
                    pageCount = state.screens.size,
                    // -1 when the current screen is not in the list
                    currentPage = state.screens.indexOfFirst { it.type == state.screen.type },
                )
            }
        }
    }
}
