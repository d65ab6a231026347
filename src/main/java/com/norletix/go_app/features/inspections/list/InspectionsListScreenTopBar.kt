/*
 * Draws the inspections list top app bar in one of two modes chosen by state.showSearch: a search
 * mode that hosts the supplied searchBar, and a title mode with a search action button. In both
 * modes the back arrow sends BackClicked and the bar uses the same green container. The caller
 * owns focusRequester, and it must be attached to a field inside searchBar, because Compose throws
 * when an unattached requester asks for focus.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLAppBar

class InspectionsListScreenTopBar(
    private val state: InspectionsListScreenState,
    private val onEvent: (InspectionsListScreenEvent) -> Unit,
    private val searchBar: @Composable () -> Unit,
    private val focusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke() {
        // The two branches call FLAppBar with different parameter sets, so a colour or elevation
        // change must be made in both branches.
        if (state.showSearch) {
            FLAppBar(
                icon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = { onEvent(InspectionsListScreenEvent.BackClicked) },
                containerColor = NorletixTheme.color.green.core,
                contentColor = NorletixTheme.color.black,
                elevation = 0.dp,
                content = {
                    searchBar()

                    LaunchedEffect(Unit) {
                        // LaunchedEffect(Unit) runs once each time the search content enters
                        // composition, so focus is requested whenever the search bar appears and
                        // not on every recomposition.
                        focusRequester.requestFocus()
                    }
                },
            )
        } else {
            // In title mode, tapping the action button sends ShowSearchBar rather than changing
            // the state directly.
            FLAppBar(
                title = stringResource(R.string.inspections_title),
                navIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavIconClicked = { onEvent(InspectionsListScreenEvent.BackClicked) },
                actions = {
                    IconButton(
                        onClick = { onEvent(InspectionsListScreenEvent.ShowSearchBar) },
                        content = { InspectionsListScreenLambda1() },
                    )
                },
                backgroundColor = NorletixTheme.color.green.core,
                iconColor = NorletixTheme.color.black,
                textColor = NorletixTheme.color.paper,
                elevation = 0.dp,
            )
        }
    }
}
