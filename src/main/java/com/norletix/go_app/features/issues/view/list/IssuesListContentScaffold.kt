/*
 * Builds the issues list screen: a top bar that switches between a title and a search field, the
 * issue list body, and a modal bottom sheet of filters. Pending filter edits live in the shared
 * map updatedFilterOptions. Every path that closes the sheet clears that map, resets the clear-all
 * flag and sends FilterSheetCancelled. Search text reaches the caller through an effect keyed on
 * the text, and paging events are sent when search is closed or the field is emptied. Chip clicks
 * in the list open the sheet before the event is passed on.
 */
package com.norletix.go_app.features.issues.view.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.IssuesNavEvent
import com.norletix.go_app.features.issues.view.list.IssuesListViewModel.UiState
import com.norletix.go_app.features.selectors.assets.Asset
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLSnackbar
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.launch

// region IssuesListContent
@Composable
internal fun IssuesListContent(
    uiState: UiState,
    onEvent: (IssueListEvent) -> Unit,
    onPagingEvent: (PagingEvent) -> Unit,
    navigateBack: () -> Unit,
    onNavEvent: (IssuesNavEvent) -> Unit,
    navigateToCreateScreen: (Asset) -> Unit,
    navigateToAssetPicker: () -> Unit,
    navigateToDetails: (IssueClickPayload) -> Unit,
) {
    // Its snackbarHostState is handed to FLSnackbar at the bottom of the body, so snackbars show
    // inside this Scaffold.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    // Holds the sheet's uncommitted filter choices, keyed by filter type. It uses remember rather
    // than rememberSaveable, so it is not restored after activity recreation, unlike the flags
    // below.
    val updatedFilterOptions: SnapshotStateMap<String, SelectorSheetOption> = remember { mutableStateMapOf() }
    // Only switches the sheet's test tag here. It becomes true on a chip click or when the sheet
    // turns visible, and false on every close path.
    val showSheet = rememberSaveable { mutableStateOf(false) }
    // Set true by Clear all and reset to false by each close path.
    val filterSheetClearAllSelected = rememberSaveable { mutableStateOf(false) }
    // The sheet starts hidden, so the effect keyed on currentValue runs its reset branch on first
    // composition.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val showSearch = rememberSaveable { mutableStateOf(false) }
    val searchText = rememberSaveable { mutableStateOf("") }
    val coroutineScope = rememberCoroutineScope()

    // While the sheet is visible, back closes the sheet instead of leaving the screen.
    BackHandler {
        when {
            sheetState.isVisible -> {
                // hide() is a suspend call, so it needs a coroutine. The state is reset before
                // hide() suspends, so it is already cleared while the sheet animates out.
                coroutineScope.launch {
                    showSheet.value = false
                    updatedFilterOptions.clear()
                    filterSheetClearAllSelected.value = false
                    onEvent(IssueListEvent.FilterSheetCancelled)
                    sheetState.hide()
                }
            }

            else -> navigateBack()
        }
    }
    // Keyed on currentValue, so this reruns each time the sheet settles in a new value. Settling
    // hidden also covers swipe dismissals, which no click handler sees. After a close through the
    // icon or the back press, the reset and FilterSheetCancelled therefore run once before hide()
    // and again when the sheet settles hidden.
    DisposableEffect(sheetState.currentValue) {
        if (!sheetState.isVisible) {
            onNavEvent(IssuesNavEvent.ShowHideBottomNav(true))
            showSheet.value = false
            filterSheetClearAllSelected.value = false
            updatedFilterOptions.clear()
            onEvent(IssueListEvent.FilterSheetCancelled)
        }
        // DisposableEffect must return an onDispose block; nothing needs releasing here.
        onDispose { }
    }
    // The test tag is "SortingBottomSheet" only while showSheet is true and empty otherwise, so
    // tests can tell when the sheet is meant to be open.
    FLBottomNavigationSheet(
        modifier = Modifier.wrapContentSize().testTag(if (showSheet.value) "SortingBottomSheet" else ""),
        sheetState = sheetState,
        sheetContent = {
            Scaffold(
                topBar = {
                    FLAppBar(
                        title = { Text("Filters", style = NorletixTheme.typography.h3) },
                        navigationIcon = {
                            FLIconButton(
                                icon = FLIconButton.Model(Icon.Xmark),
                                onClick = {
                                    coroutineScope.launch {
                                        // The bottom nav is shown again first because the asset
                                        // picker path hides it.
                                        onNavEvent(IssuesNavEvent.ShowHideBottomNav(true))
                                        showSheet.value = false
                                        filterSheetClearAllSelected.value = false
                                        updatedFilterOptions.clear()
                                        onEvent(IssueListEvent.FilterSheetCancelled)
                                        sheetState.hide()
                                    }
                                },
                                accessibilityLabel = stringResource(id = R.string.close),
                            )
                        },
                        actions = {
                            Box(modifier = Modifier.testTag(TestTags.CLEAR_ALL_FILTER)) {
                                // Clears the pending map and asks the view model to drop all issue
                                // filters. The sheet stays open so the user can choose again.
                                FLButton.TextButton(
                                    model = FLButton.Model(
                                        title = "Clear all",
                                    ),
                                    modifier = Modifier.semantics {
                                        // A fixed content description gives UI tests a stable way
                                        // to find this button.
                                        this.contentDescription =
                                            "IssuesListFilterScreenClearAllFilterTextButton"
                                    },
                                    onClick = {
                                        // Reset issue filters
                                        filterSheetClearAllSelected.value = true
                                        updatedFilterOptions.clear()
                                        onEvent(IssueListEvent.ClearAllIssuesFilters)
                                        trackAnalyticsEvent(IssuesAnalyticsEvent.FilterIssuesFilterSheetCleared)
                                    }
                                )
                            }
                        },
                        backgroundColor = NorletixTheme.color.paper,
                        accentColor = NorletixTheme.color.green.green700,
                        showBottomBorder = false
                    )
                }
            ) { paddingValues ->
                Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                    // The filter views write the user's pending choices into updatedFilterOptions.
                    // Going to the asset picker hides the bottom nav before navigating.
                    IssuesListFilters(
                        uiState = uiState,
                        updatedFilterOptions = updatedFilterOptions,
                        navigateToAssetPicker = {
                            onNavEvent(IssuesNavEvent.ShowHideBottomNav(false))
                            navigateToAssetPicker()
                        }
                    )
                }
                // Keyed on Unit, so this runs once each time the sheet content enters composition.
                // It reads uiState as it is at that moment and does not follow later changes.
                LaunchedEffect(Unit) {
                    // Update asset filter sheet if an asset has been selected.
                    val selectedAsset = when (uiState) {
                        is UiState.Success -> uiState.selectedAsset.value
                        is UiState.Loading -> null
                    }
                    // The same asset is stored under both the VEHICLE and EQUIPMENT keys. With no
                    // selected asset, or while loading, the map is left as it is.
                    selectedAsset?.let { asset ->
                        updatedFilterOptions[FilterType.VEHICLE] = asset.toSelectorSheetOption()
                        updatedFilterOptions[FilterType.EQUIPMENT] = asset.toSelectorSheetOption()
                    }
                }
            }
        },
        shouldUseBackArrow = false,
        shouldApplyPadding = false,
        onNavItemSelected = {
            coroutineScope.launch {
                // hide() suspends until the sheet is hidden, so the cancel event is sent after the
                // animation. The effect keyed on currentValue has also reset the state by then.
                sheetState.hide()
                onEvent(IssueListEvent.FilterSheetCancelled)
            }
        }
    )

    // Marks the sheet as shown however it became visible, for example by a programmatic show()
    // after a chip click. Nothing here sets it back to false.
    LaunchedEffect(sheetState.isVisible) {
        if (sheetState.isVisible) {
            showSheet.value = true
        }
    }

    // NOTE:
    // If the search query is updated, we want to reset the list and get the issues results based on the searched string
    LaunchedEffect(searchText.value) {
        // Runs on first composition with an empty query and again on every keystroke, so each text
        // change sends exactly one SearchQueryChanged.
        onEvent(
            IssueListEvent.SearchQueryChanged(searchText.value)
        )
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {
                    if (showSearch.value) {
                        // Typing only updates searchText. The query reaches the caller through the
                        // effect above rather than from this callback.
                        FLTextField(
                            value = searchText.value,
                            onValueChange = {
                                searchText.value = it

                                if (it.isEmpty()) {
                                    // Emptying the field starts a background reload and shows the
                                    // shimmer. The effect then sends SearchQueryChanged("") for
                                    // the unfiltered list.
                                    onPagingEvent(PagingEvent.StartBackgroundLoading)
                                    onPagingEvent(PagingEvent.ShowShimmerLoading)
                                }
                            },
                            placeholderText = "Search for issue",
                            label = null,
                            enabled = true,
                            textStyle = NorletixTheme.typography.textBase,
                            colors = FLTextFieldDefaults.colors(
                                errorTextColor = NorletixTheme.color.palette.bloodOrange,
                                requiredTextColor = NorletixTheme.color.text,
                                focusedContainerColor = NorletixTheme.color.white,
                                unfocusedContainerColor = NorletixTheme.color.white,
                                disabledContainerColor = NorletixTheme.color.white,
                                errorContainerColor = NorletixTheme.color.white,
                            ),
                            modifier = Modifier.fillMaxWidth()

                                .testTag(TestTags.ISSUE_SEARCH)
                                .semantics {
                                    contentDescription = "ISSUE_SEARCH"
                                }
                        )
                    } else {
                        // Shown while search is closed.
                        Text(
                            text = "Issues",
                            color = NorletixTheme.color.text,
                            style = NorletixTheme.typography.headingSmall,
                        )
                    }
                },
                navigationIcon = {
                    if (showSearch.value) {
                        // Shown only in search mode. It closes search and always starts a reload
                        // with shimmer, even when the text is already empty.
                        FLIconButton(
                            icon = FLIconButton.Model(Icon.ArrowLeft),
                            onClick = {
                                showSearch.value = false
                                onPagingEvent(PagingEvent.StartBackgroundLoading)
                                onPagingEvent(PagingEvent.ShowShimmerLoading)

                                // NOTE: If search query is not empty, reset the search query
                                if (searchText.value.isNotEmpty()) {
                                    // Changing the key restarts the search effect, which sends
                                    // SearchQueryChanged(""). If the text is already empty, the
                                    // key stays the same and no query event is sent.
                                    searchText.value = ""
                                }
                            },
                            accessibilityLabel = stringResource(id = R.string.back)
                        )
                    }

                    FLIconButton(
                        icon = FLIconButton.Model(Icon.Xmark),
                        onClick = {
                            navigateBack()
                            trackAnalyticsEvent(IssuesAnalyticsEvent.IssuesCloseListActionClicked)
                        },
                        accessibilityLabel = stringResource(id = R.string.close)
                    )

                    Spacer(Modifier.requiredWidth(16.dp))
                },
                actions = {
                    FLIconButton(
                        modifier = Modifier.testTag(TestTags.ISSUE_SEARCH_BUTTON)
                            .semantics {
                                // A fixed content description lets UI tests find the search
                                // toggle.
                                contentDescription = "ISSUE_SEARCH_BUTTON"
                            },
                        icon = FLIconButton.Model(Icon.MagnifyingGlass),
                        selected = showSearch.value,
                        onClick = {
                            showSearch.value = !showSearch.value
                        },
                        accessibilityLabel = stringResource(id = R.string.issue_search)
                    )
                },
                backgroundColor = NorletixTheme.color.paper,
                elevation = 0.dp
            )
        },
        backgroundColor = NorletixTheme.color.paper,
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding),
                contentAlignment = Alignment.TopStart
            ) {
                val successUiState = uiState as UiState.Success

                // The progress bar draws above the list while isLoading() is true, and the list
                // stays composed underneath.
                if (successUiState.isLoading()) {
                    FlProgressBar(
                        color = NorletixTheme.color.green.green700
                    )
                }

                // Wraps onEvent so that filter chip clicks also open the sheet. Every event, chip
                // clicks included, is still forwarded to the caller.
                IssuesListView(
                    uiState = successUiState,
                    onEvent = { event ->
                        if (event is IssueListEvent.FilterChipClicked) {
                            // The pending map is cleared so that choices left from an earlier
                            // session don't appear, then show() animates the sheet in.
                            showSheet.value = true
                            updatedFilterOptions.clear()
                            coroutineScope.launch { sheetState.show() }
                        }
                        onEvent(event)
                    },
                    onPagingEvent = onPagingEvent,
                    navigateToAssetPicker = navigateToAssetPicker,
                    navigateToDetails = navigateToDetails,
                    navigateToCreateScreen = navigateToCreateScreen
                )
            }
            FLSnackbar(snackbarHostState = scaffoldState.snackbarHostState)
        }
    )
}
// endregion IssuesListContent
