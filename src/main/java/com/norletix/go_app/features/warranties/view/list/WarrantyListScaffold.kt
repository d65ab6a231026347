/*
 * Lays out the warranty list screen: a top bar built from the search and paging state, the list
 * body padded by the scaffold, and a snackbar bound to the scaffold's host. List events pass
 * through a wrapper. For a filter chip click it opens the filter sheet and empties the staged
 * options, and it forwards every event to the caller's handler.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.views.compose.FLSnackbar
import com.norletix.go_app.views.compose.selection.SelectorSheetOption

@Composable
fun WarrantyListScaffold(
    scaffoldState: ScaffoldState,
    onPagingEvent: (PagingEvent) -> Unit,
    navigateBack: () -> Unit,
    showSearch: MutableState<Boolean>,
    searchText: MutableState<String>,
    uiState: WarrantyViewModel.UiState,
    onEvent: (WarrantyListEvent) -> Unit,
    updatedFilterOptions: SnapshotStateMap<String, SelectorSheetOption>,
    showSheet: MutableState<Boolean>,
) {
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            WarrantyListAppBarContent(
                onPagingEvent = onPagingEvent,
                navigateBack = navigateBack,
                showSearch = showSearch,
                searchText = searchText,
                uiState = uiState,
            ).TopAppBarContent()
        },
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
                // uiState is cast to Success, so this scaffold must only be composed with a
                // Success state; any other state throws a ClassCastException.
                WarrantyListView(
                    uiState = uiState as WarrantyViewModel.UiState.Success,
                    onEvent = remember(onEvent) {
                        { event: WarrantyListEvent ->
                            if (event is WarrantyListEvent.FilterChipClicked) {
                                showSheet.value = true
                                // Each sheet opening starts with an empty staging map, so edits
                                // left from an earlier opening don't carry over.
                                updatedFilterOptions.clear()
                            }
                            onEvent(event)
                        }
                    },
                    onPagingEvent = onPagingEvent,
                )
            }
            FLSnackbar(scaffoldState.snackbarHostState)
        },
    )
}
