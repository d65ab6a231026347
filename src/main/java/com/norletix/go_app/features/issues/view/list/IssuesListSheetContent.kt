/*
 * Lays out the issues list screen that sits beneath the filter sheet: a Scaffold whose top bar
 * holds back, title-or-search and search controls, with the list in the body. The search text and
 * the flag for whether search is showing are MutableState objects shared by all three bar pieces,
 * so a change in one is seen by the others. Events from the list go up through onEvent, but a
 * filter chip tap first clears the draft selection map and sets showSheet. This lets the sheet
 * open on an empty draft. Paging events and navigation lambdas pass straight through to the list.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import com.norletix.go_app.features.selectors.assets.Asset
import com.norletix.go_app.features.issues.view.list.IssuesListViewModel.UiState
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

/**
 * The page under the filter sheet: the app bar (back, title or search field, search button) over
 * the list. Tapping a filter chip starts with a fresh draft and opens the sheet.
 */
@Composable
internal fun IssuesListSheetContent(
    uiState: UiState.Success,
    scaffoldState: ScaffoldState,
    onEvent: (IssueListEvent) -> Unit,
    onPagingEvent: (PagingEvent) -> Unit,
    searchText: MutableState<String>,
    hasSearchText: MutableState<Boolean>,
    navigateBack: () -> Unit,
    selectedMap: SnapshotStateMap<String, SelectorSheetOption>,
    navigateToAssetPicker: () -> Unit,
    navigateToDetails: (IssueClickPayload) -> Unit,
    navigateToCreateScreen: (Asset?) -> Unit,
    showSheet: MutableState<Boolean>,
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(backgroundColor = NorletixTheme.color.paper) {
                // The same searchText and hasSearchText objects go to the back button, the middle
                // slot and the search button, so all three share one search state.
                IssuesListNavBackButton(onPagingEvent, navigateBack, hasSearchText, searchText)
                // weight(1f) lets the title or search field take the width left between the back
                // and search buttons.
                Box(modifier = Modifier.weight(1f)) {
                    IssuesListSearchOrTitle(onPagingEvent, hasSearchText, searchText, uiState)
                }
                IssuesListSearchButton(hasSearchText)
            }
        },
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The Scaffold padding on the enclosing Box keeps the list below the top bar.
            IssuesListView(
                uiState = uiState,
                onEvent = { event ->
                    if (event is IssueListEvent.FilterChipClicked) {
                        // The draft is cleared and the sheet flag set before the event is
                        // forwarded, so the handler sees an empty map; every other event passes
                        // through unchanged.
                        selectedMap.clear()
                        showSheet.value = true
                    }
                    onEvent(event)
                },
                onPagingEvent = onPagingEvent,
                navigateToAssetPicker = navigateToAssetPicker,
                navigateToDetails = navigateToDetails,
                navigateToCreateScreen = navigateToCreateScreen,
            )
        }
    }
}
