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
        // The whole bar is swapped on showSearch. Search mode has no title or search action. Back
        // still sends BackClicked in both modes.
        if (state.showSearch) {
            FLAppBar(
                navIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavIconClicked = { onEvent(InspectionsListScreenEvent.BackClicked) },
                backgroundColor = NorletixTheme.color.green.core,
                iconColor = NorletixTheme.color.black,
                overflowMenuPopupContentColor = NorletixTheme.color.paper,
                elevation = 0.dp,
                searchBar = {
                    searchBar()

                    LaunchedEffect(Unit) {
                        // Keyed on Unit, so focus is requested once each time the search bar
                        // enters composition, not on every recomposition.
                        focusRequester.requestFocus()
                    }
                },
            )
        } else {
            // Normal mode shows the title and a search action that sends ShowSearchBar.
            FLAppBar(
                label = stringResource(R.string.inspections_title),
                navIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavIconClicked = { onEvent(InspectionsListScreenEvent.BackClicked) },
                actionButtonIcon = {
                    IconButton(
                        onClick = { onEvent(InspectionsListScreenEvent.ShowSearchBar) },
                        content = { InspectionsListScreenPreviewIcon() },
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
