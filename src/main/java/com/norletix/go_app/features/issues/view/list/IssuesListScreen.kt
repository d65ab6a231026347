/*
 * Renders the issues list screen: a paged list of issues with a filter chip header, a create
 * button and a modal bottom sheet for editing filters. The view model's state is read once per
 * composition and passed down with its handlers, so the content composables only see plain state
 * and callbacks. In the success state, the sheet's pending selections live in a remembered map
 * shared by the option, clear, apply and cancel callbacks. Apply and cancel hand that map, the
 * sheet state and the visibility flags to FilterWindowHandler. A flag that the page content
 * receives drives both the sheet animation and the bottom navigation visibility through an effect.
 */
package com.norletix.go_app.features.issues.view.list

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.anim.bottomSheetAnimationSpec
import com.norletix.go_app.features.issues.view.IssuesNavEvent
import com.norletix.go_app.features.issues.view.list.IssuesListViewModel.UiState
import com.norletix.go_app.features.selectors.assets.Asset
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.launch
import app.theme.ThemeColorsProvider

/**
 * Reads the view model's current state and passes its handlers as method references, so
 * IssuesListContent never depends on the view model itself.
 */
@Composable
fun IssuesListScreen(
    model: IssuesListViewModel = hiltViewModel(),
    onNavEvent: (IssuesNavEvent) -> Unit,
    navigateBack: () -> Unit,
    navigateToAssetPicker: () -> Unit,
    navigateToDetails: (IssueClickPayload) -> Unit,
    navigateToCreateScreen: (Asset?) -> Unit,
) {
    val uiState = model.uiState.value
    IssuesListContent(
        uiState = uiState,
        onEvent = model::onEvent,
        onNavEvent = onNavEvent,
        onPagingEvent = model::onPageableEvent,
        navigateBack = navigateBack,
        navigateToAssetPicker = navigateToAssetPicker,
        navigateToDetails = navigateToDetails,
        navigateToCreateScreen = navigateToCreateScreen
    )
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun IssuesListContent(
    uiState: UiState,
    onEvent: (IssueListEvent) -> Unit,
    onNavEvent: (IssuesNavEvent) -> Unit,
    onPagingEvent: (PagingEvent) -> Unit,
    navigateBack: () -> Unit,
    navigateToAssetPicker: () -> Unit,
    navigateToDetails: (IssueClickPayload) -> Unit,
    navigateToCreateScreen: (Asset?) -> Unit,
) {
    // Only two states are handled: no connection shows a retry screen, and success builds the
    // whole list and sheet UI.
    when (uiState) {
        UiState.NoConnection -> {
            // Retry goes through the paging handler as ReloadRequested instead of an issue event.
            NoInternetConnectionScreen(
                modifier = Modifier.background(NorletixTheme.color.paper),
                onRetry = { onPagingEvent(PagingEvent.ReloadRequested) }
            )
        }

        is UiState.Success -> {
            // This runs during composition. AssetSelectedConsumed is sent before navigating so the
            // view model can clear selectedAsset; while selectedAsset stays set, each composition
            // of this branch calls navigateToCreateScreen again.
            uiState.selectedAsset?.let {
                onEvent(IssueListEvent.AssetSelectedConsumed)
                navigateToCreateScreen(it)
            }

            // These remember calls have no key, so the initial search text comes only from the
            // first composition; later changes to uiState.searchText do not reset them.
            var showSheet = remember { mutableStateOf(false) }
            var hasSearchText = remember { mutableStateOf(uiState.searchText.isNotEmpty()) }
            val searchText = remember { mutableStateOf(uiState.searchText) }
            // skipHalfExpanded limits the sheet to hidden or fully expanded, and it starts hidden.
            val modalSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                animationSpec = bottomSheetAnimationSpec,
                skipHalfExpanded = true
            )
            val snackbarHostState = remember { SnackbarHostState() }
            val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
            // Persists across recompositions so the reset warning snackbar appears at most once
            // for this remembered state, even if the flag goes false and back to true.
            var shownAssignmentWarning = remember { mutableStateOf(false) }
            var showFilterSheet = remember { mutableStateOf(false) }
            // With Indefinite duration, showSnackbar suspends until the user taps Ok or the
            // snackbar is dismissed, so this effect stays active until then.
            LaunchedEffect(uiState.showAssignmentFilterResetWarning) {
                if (uiState.showAssignmentFilterResetWarning && !shownAssignmentWarning.value) {
                    shownAssignmentWarning.value = true
                    scaffoldState.snackbarHostState.showSnackbar(
                        "Cleared assigned to filter",
                        actionLabel = "Ok",
                        duration = SnackbarDuration.Indefinite
                    )
                }
            }

            // The layout always needs a non-null state, so an empty filter state stands in while
            // the view model has no sheet open.
            var selectorSheetState = uiState.selectorSheetState
            if (selectorSheetState == null) {
                selectorSheetState = IssueFilters.getEmptyState(UiText.DynamicString(""))
            }
            // Holds the user's pending option edits, keyed by option key; it survives
            // recomposition and is what the sheet displays and what apply and cancel receive.
            val selectedMap = remember { mutableStateMapOf<String, SelectorSheetOption>() }
            val onSelectionChanged = { selection: SelectorSheetOption ->
                // Single-select sheets deselect everything before applying the new choice
                if (uiState.selectorSheetState != null && !uiState.selectorSheetState.multiselect) {
                    // Both the sheet's own options and any entries already edited are written as
                    // unselected, so no earlier choice survives. Example: with A selected and B
                    // not, clicking B leaves A=false and B=true in the map; in multiselect only
                    // B's entry is written.
                    uiState.selectorSheetState.options.entries.forEach { entry ->
                        selectedMap[entry.key] = entry.value.copy(selected = false)
                    }
                    selectedMap.entries.forEach { entry ->
                        selectedMap[entry.key] = entry.value.copy(selected = false)
                    }
                }
                selectedMap[selection.key] = selection
            }
            // Search text is not kept locally here; every change is sent to the view model as an
            // event.
            val onSearchChanged: (String) -> Unit = {
                onEvent(IssueListEvent.FilterSheetSearchTextChanged(it))
            }

            // Keyed on the flag, so it reruns on every open and close. The bottom navigation is
            // hidden before the sheet animates in and shown before it animates out. The first
            // composition, with the flag false, also sends ShowHideBottomNav(true).
            LaunchedEffect(showSheet.value) {
                if (showSheet.value) {
                    onNavEvent(IssuesNavEvent.ShowHideBottomNav(false))
                    modalSheetState.show()
                } else {
                    onNavEvent(IssuesNavEvent.ShowHideBottomNav(true))
                    modalSheetState.hide()
                }
            }

            // Click callbacks are not coroutines, so this composition-bound scope launches the
            // apply and cancel handlers.
            val scope = rememberCoroutineScope()
            // Clear all marks showFilterSheet true, sets every known option to unselected in the
            // map, the same way a single-select click does, and then tells the view model with
            // FilterSheetCleared.
            SelectorModalBottomSheetLayout(
                scaffoldState = modalSheetState,
                state = selectorSheetState,
                options = selectedMap,
                onOptionClicked = onSelectionChanged,
                onSearchChange = onSearchChanged,
                onClearAll = {
                    showFilterSheet.value = true
                    uiState.selectorSheetState?.options?.entries?.forEach { entry ->
                        selectedMap[entry.key] = entry.value.copy(selected = false)
                    }
                    selectedMap.entries.forEach { entry ->
                        selectedMap[entry.key] = entry.value.copy(selected = false)
                    }
                    onEvent(IssueListEvent.FilterSheetCleared)
                },
                onApply = {
                    scope.launch {
                        // Apply and cancel pass the handler the same map, sheet state and both
                        // flags; only the handler method differs.
                        FilterWindowHandler.closeAndDoneFilterSheet(
                            onNavEvent, selectedMap, onEvent, modalSheetState, showSheet, showFilterSheet
                        )
                    }
                },
                onCancel = {
                    scope.launch {
                        FilterWindowHandler.closeAndCancelFilterSheet(
                            onNavEvent, selectedMap, onEvent, modalSheetState, showSheet, showFilterSheet
                        )
                    }
                },
                pageContent = {
                    IssuesListSheetContent(
                        uiState = uiState,
                        scaffoldState = scaffoldState,
                        onEvent = onEvent,
                        onPagingEvent = onPagingEvent,

                        searchText = searchText,
                        hasSearchText = hasSearchText,

                        navigateBack = navigateBack,
                        selectedMap = selectedMap,
                        navigateToAssetPicker = navigateToAssetPicker,
                        navigateToDetails = navigateToDetails,
                        navigateToCreateScreen = navigateToCreateScreen,
                        showSheet = showSheet
                    )
                }
            )
        }
    }
}

/**
 * Builds the list inside a FAB layout: one add button, a filter chip header and the paged issue
 * rows.
 */
@Composable
fun IssuesListView(
    uiState: UiState.Success,
    onEvent: (IssueListEvent) -> Unit,
    onPagingEvent: (PagingEvent) -> Unit,
    navigateToAssetPicker: () -> Unit,
    navigateToDetails: (IssueClickPayload) -> Unit,
    navigateToCreateScreen: (Asset?) -> Unit,
) {
    // Colors follow the system dark mode setting directly rather than a theme value.
    val colorStyle =
        if (isSystemInDarkTheme()) ThemeColorsProvider.darkColors else ThemeColorsProvider.lightColors
    FABuList(
        fabItems = listOf(
            FabItem(
                backgroundColor = colorStyle.roles.brand,
                icon = R.drawable.ic_add,
                contentDescription = R.string.menu_add,
                iconTint = colorStyle.icon.alwaysWhite,
                fabTestTag = "issue_list_view.fab"
            )
        ),
        onFabClicked = when {
            // Without create permission there is no click action, and showFab hides the button.
            uiState.createPermissions -> {
                { _ ->
                    if (uiState.showAssetSelector) {
                        // When the view model asks for an asset selector, creation starts with the
                        // asset picker; otherwise the create screen opens with no asset.
                        navigateToAssetPicker()
                    } else {
                        navigateToCreateScreen(null)
                    }
                }
            }

            else -> {
                // A null click handler together with showFab = false leaves users without create
                // permission no way to start creation.
                null
            }
        },
        showFab = uiState.createPermissions,
        headerContent = {
            if (!uiState.isLoading) {
                // The chip bar and its divider are left out entirely while loading, not just
                // disabled.
                Column {
                    FilterChipBar(
                        modifier = Modifier
                            .background(NorletixTheme.color.paper)
                            .padding(top = 8.dp, bottom = 8.dp),
                        filterChips = uiState.filterChips,
                        showClearFilter = uiState.showClearFilter,
                        onClearFilter = { onEvent(IssueListEvent.FilterChipClearClicked) },
                        onFilterClicked = { onEvent(IssueListEvent.FilterChipClicked(it)) }
                    )
                }
                FLDivider()
            }
        },
    ) {
        // The padding supplied by the FAB layout is applied and also consumed as window insets, so
        // children do not pad for the same insets again.
        Box(
            Modifier
                .fillMaxSize()
                .padding(it)
                .consumeWindowInsets(it),
            contentAlignment = Alignment.TopStart,
        ) {
            // The items flow is collected here as lazy paging items. The empty-state helper
            // returns a composable lambda, which is invoked right away.
            PageableListScreen(
                items = uiState.items.collectAsLazyPagingItems(),
                onRetry = { onPagingEvent(PagingEvent.ReloadRequested) },
                itemContent = { listRowItem, _ -> IssueItem(item = listRowItem, onClick = navigateToDetails) },
                emptyContent = { IssuesListViewSuccessContent(uiState)() }
            )
        }
    }
}

/**
 * rowHeight is used only as the asset icon size; the row itself is not fixed to it.
 */
@Composable
fun IssueItem(
    item: IssueListRowItem,
    rowHeight: Dp = 48.dp,
    onClick: (IssueClickPayload) -> Unit,
) {
    // Shadows the parameter with its inner data, so the rest of this function reads the issue
    // fields directly.
    val item = item.data
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background is applied before clickable, so the whole painted row is the tap target.
        // A tap builds the payload from the issue's id, summary and four asset fields.
        val modifier = Modifier
            .background(NorletixTheme.color.paper)
            .clickable {
                onClick(IssueClickPayload(item.id, item.summary, item.assetId, item.assetType, item.assetName, item.assetImageUrl))
            }
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IssueRowView(
                assetType = item.assetType,
                imageUrl = item.assetImageUrl,
                assetIconSize = rowHeight,
                number = item.number,
                reportedOn = item.reportedOnRelative,
                summary = item.summary,
                assetName = item.assetName,
                state = item.state,
                priority = item.priority,
            )
        }
        // Each row draws its own divider underneath, including the last one.
        FLDivider()
    }
}
