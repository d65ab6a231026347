/*
 * Renders the warranty list in Compose. WarrantyListScreen takes the view model's current UiState
 * and passes it, with the event callbacks, to WarrantyListContent, which chooses between an empty
 * loading state, an offline screen and a success layout. In the success case a selector bottom
 * sheet wraps WarrantyListScaffold. The sheet callbacks and the scaffold share remembered state: a
 * map of option edits, a showSheet flag and a clear-all flag. Flipping showSheet drives one effect
 * that toggles the bottom navigation and the sheet together, while Apply, Cancel and dismiss hand
 * that shared state to helper functions inside coroutines.
 */
package com.norletix.go_app.features.warranties.view.list

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.parseToNewDateFormat
import com.norletix.go_app.features.warranties.domain.model.CoverageSummary
import com.norletix.go_app.features.warranties.view.alerts.Header
import com.norletix.go_app.models.warranty.WarrantyStatus
import com.norletix.go_app.paging.PagingEvent
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.theme.LocalNorletixColor
import com.norletix.go_app.views.compose.Chip
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import app.theme.CornerRadius
import app.theme.Spacing2
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Three sample warranties are fed through a fixed PagingData flow into a Success state with no
 * selector sheet state, an empty map, two false flags and empty search text, and every callback is
 * a no-op, so the content renders without a view model.
 */
@Preview
@Composable
private fun Preview() {
    // Indices 0 to 2 give rows named "Warranty 0" to "Warranty 2". All their other fields are
    // identical.
    val warranties = (0..2).map {
        Warranty(
            "2022-01-01",
            1000.0,
            100.0,
            "Warranty $it",
            "2021-01-01",
            WarrantyStatus("Active", "green"),
            false,
            false,
            "km",
            "h"
        )
    }
    GoTheme {
        WarrantyListContent(
            WarrantyViewModel.UiState.Success(
                flowOf(
                    PagingData.from(warranties)
                ),
                CoverageSummary(
                    active = 12,
                    expiringSoon = 3,
                    total = 15
                ),
                null,
                mapOf(),
                false,
                false,
                searchText = "",
            ),
            {},
            {},
            {},
            {}
        )
    }
}

/**
 * Builds a card of three counts (active, expiring soon and total), each tinted with a theme
 * colour, set on the backgroundColor strip and followed by the policies header. The defaults read
 * the theme and string resources, so they resolve at the call site inside composition.
 */
@Composable
fun WarrantyCoverageSummary(
    coverageSummary: CoverageSummary,
    backgroundColor: Color = LocalNorletixColor.current.clipboard,
    cardColor: Color = LocalNorletixColor.current.paper,
    title: String = stringResource(id = R.string.warranty_coverage_summary_title),
) {
    Column(modifier = Modifier.background(backgroundColor)) {
        // Padding is 16 at start, top and end and zero at the bottom. Because padding is applied
        // before the card background, the strip colour shows around the card.
        Summary(
            title = title,
            items = listOf(
                SummaryItem(
                    label = stringResource(R.string.warranty_coverage_summary_active),
                    count = coverageSummary.active,
                    color = LocalNorletixColor.current.success,
                ),
                SummaryItem(
                    label = stringResource(R.string.warranty_coverage_summary_expiring),
                    count = coverageSummary.expiringSoon,
                    color = LocalNorletixColor.current.caution,
                ),
                SummaryItem(
                    label = stringResource(R.string.warranty_coverage_summary_total),
                    count = coverageSummary.total,
                    color = LocalNorletixColor.current.ink,
                )
            ),
            modifier = Modifier
                .padding(Spacing2.sixteen, Spacing2.sixteen, end = Spacing2.sixteen)
                .background(color = cardColor, shape = RoundedCornerShape(CornerRadius.sixteen))
        )
        // The header is emitted in the same column as the card, so it appears whenever the summary
        // does.
        Header(stringResource(id = R.string.warranty_policies))
    }
}

/**
 * Stacks the present parts of one warranty, each line optional. The column has 16 of start and top
 * padding, and each line adds 16 of end padding so that single-line text ellipsizes before the
 * edge.
 */
@Composable
fun WarrantyItem(item: Warranty, backgroundColor: Color = LocalNorletixColor.current.paper) {
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .padding(start = 16.dp, top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top)
    ) {
        item.name?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                style = NorletixTheme.typography.callout1,
                color = NorletixTheme.color.gray.gray900
            )
        }
        // A date is reformatted when parseToNewDateFormat returns a value. Otherwise the raw
        // string is shown, so a null parse result for "2021-01-01" still displays "2021-01-01".
        item.startDate?.let {
            Text(
                text = stringResource(
                    R.string.warranty_start_date, it.parseToNewDateFormat() ?: it
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                style = NorletixTheme.typography.body2,
                color = NorletixTheme.color.gray.gray600,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        item.endDate?.let {
            Text(
                text = stringResource(
                    R.string.warranty_end_service_date, it.parseToNewDateFormat() ?: it
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                style = NorletixTheme.typography.body2,
                color = NorletixTheme.color.gray.gray600,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Unlimited takes precedence over any end value. With the flag false, an end value of
        // 1000.0 and unit "km", the line reads the label plus "1000.0 km". A null end value hides
        // the line entirely.
        val text = when {
            item.isPrimaryMeterUnlimited -> "Unlimited"
            item.endPrimaryMeter != null -> "${item.endPrimaryMeter} ${item.primaryMeterUnit ?: ""}"
            else -> null
        }
        text?.let {
            Text(
                text = stringResource(R.string.warranty_primary_meter_end) + " $it",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                style = NorletixTheme.typography.body2,
                color = NorletixTheme.color.gray.gray600,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The secondary meter follows the same rule independently, so either meter line can appear
        // without the other.
        val secondaryText = when {
            item.isSecondaryMeterUnlimited -> "Unlimited"
            item.endSecondaryMeter != null -> "${item.endSecondaryMeter} ${item.secondaryMeterUnit ?: ""}"
            else -> null
        }
        secondaryText?.let {
            Text(
                text = stringResource(R.string.warranty_secondary_meter_end) + " $it",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                style = NorletixTheme.typography.body2,
                color = NorletixTheme.color.gray.gray600,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The status chip appears only when statusType has a value. Its text and icon come
        // from that result.
        item.statusType?.let {
            Chip(
                text = stringResource(id = it.value),
                color = NorletixTheme.color.gray.gray50,
                style = NorletixTheme.typography.caption,
                icon = it.icon,
                modifier = Modifier.padding(top = 16.dp)
            )
        }
        // The divider closes every row, even a row whose optional lines are all absent.
        FLDivider(modifier = Modifier.padding(top = 16.dp))
    }
}

/**
 * Loading draws nothing. NoConnection shows the offline screen, whose retry sends ReloadRequested
 * to the paging handler.
 */
@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun WarrantyListContent(
    uiState: WarrantyViewModel.UiState,
    onEvent: (WarrantyListEvent) -> Unit,
    onNavEvent: (WarrantyNavEvent) -> Unit,
    onPagingEvent: (PagingEvent) -> Unit,
    navigateBack: () -> Unit,
) {
    when (uiState) {
        WarrantyViewModel.UiState.Loading -> {}
        WarrantyViewModel.UiState.NoConnection -> NoInternetConnectionScreen { onPagingEvent(PagingEvent.ReloadRequested) }
        is WarrantyViewModel.UiState.Success -> {
            // These remembers have no key, so they persist across new Success instances.
            // hasSearchText and searchText take the search text of the first Success state
            // composed, and they reset only when the state leaves Success and this branch leaves
            // composition.
            val showSheet = remember { mutableStateOf(false) }
            val hasSearchText = remember { mutableStateOf(uiState.searchText.isNotEmpty()) }
            val searchText = remember { mutableStateOf(uiState.searchText) }
            // The sheet starts Hidden. It moves only through the effect below or through the
            // helpers that receive this state.
            val selectorSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
            val snackbarHostState = remember { SnackbarHostState() }
            val scaffoldState =
                rememberScaffoldState(snackbarHostState = snackbarHostState)
            // Edits are keyed by option key. The map is shared by the sheet layout, the scaffold
            // (as updatedFilterOptions), the click handler and the apply, cancel and dismiss
            // helpers.
            val sheetOptions =
                remember { mutableStateMapOf<String, SelectorSheetOption>() }

            // Reruns on each flip of showSheet. Opening hides the bottom navigation before showing
            // the sheet, and closing restores it before hiding. On first composition showSheet is
            // false, so the effect sends ShowHideBottomNav(true) and hides an already hidden
            // sheet.
            LaunchedEffect(showSheet.value) {
                if (showSheet.value) {
                    onNavEvent(WarrantyNavEvent.ShowHideBottomNav(false))
                    selectorSheetState.show()
                } else {
                    onNavEvent(WarrantyNavEvent.ShowHideBottomNav(true))
                    selectorSheetState.hide()
                }
            }

            // Apply, Cancel and dismiss launch their helpers from this scope, which is cancelled
            // when this branch leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // Edits made in the open sheet, and whether its clear-all was pressed; both are sent
            // with Apply and dropped on cancel or dismiss.
            val filterSheetClearAllSelected = remember { mutableStateOf(false) }
            // Only applyFilterSheet receives this holder.
            val shownAssignmentWarning = remember { mutableStateOf(false) }
            // The scaffold receives showSheet and the edit map, so opening the sheet and the
            // current edits are shared between page and sheet. When the Success state has no sheet
            // state, WarrantyFilters.getEmptyState with an empty dynamic string is used instead.
            SelectorModalBottomSheetLayout(
                pageContent = {
                    WarrantyListScaffold(
                        scaffoldState = scaffoldState,
                        onPagingEvent = onPagingEvent,
                        navigateBack = navigateBack,
                        showSearch = hasSearchText,
                        searchText = searchText,
                        uiState = uiState,
                        onEvent = onEvent,
                        updatedFilterOptions = sheetOptions,
                        showSheet = showSheet,
                    )
                },
                scaffoldState = selectorSheetState,
                state = uiState.selectorSheetState
                    ?: WarrantyFilters.getEmptyState(UiText.DynamicString("")),
                options = sheetOptions,
                onOptionClicked = { option ->
                    // The sheet hands back the option as listed; the edits hold it with its
                    // selection flipped, and Apply sends every edited option with its flag.
                    val shown = sheetOptions[option.key] ?: option
                    if (uiState.selectorSheetState?.multiselect == false) {
                        // Single-select sheets keep only the newly chosen option selected
                        uiState.selectorSheetState.options.forEach {
                            // Example: listed options A (selected) and B, with no edits, and the
                            // user taps B. A and B are first written as unselected, then B is
                            // written as selected, so the edits hold A false and B true.
                            sheetOptions[it.key] = it.value.copy(selected = false)
                        }
                        // Iterates a copy because the map is written during the loop. This also
                        // unselects edits whose keys are not among the listed options.
                        sheetOptions.toMap().forEach { (key, value) ->
                            sheetOptions[key] = value.copy(selected = false)
                        }
                        // Uses the option as the sheet passed it, not the edited copy. The result
                        // is always selected, whatever it held before.
                        sheetOptions[option.key] = option.copy(selected = true)
                    } else {
                        // Toggles against the edited copy when one exists. Tapping A twice flips
                        // it and then flips it back, leaving an edit equal to its original
                        // selection.
                        sheetOptions[option.key] = shown.copy(selected = !shown.selected)
                    }
                },
                onSearchChange = {
                    onEvent(WarrantyListEvent.FilterSheetSearchTextChanged(it))
                },
                onClearAll = {
                    filterSheetClearAllSelected.value = true
                    sheetOptions.clear()
                    onEvent(WarrantyListEvent.FilterSheetCleared)
                },
                onApply = {
                    coroutineScope.launch {
                        // Receives both callbacks, the edits, the sheet state, showSheet, the
                        // clear-all flag and the warning flag.
                        applyFilterSheet(
                            onNavEvent, onEvent, sheetOptions, selectorSheetState, showSheet,
                            filterSheetClearAllSelected, shownAssignmentWarning,
                        )
                    }
                },
                onCancel = {
                    coroutineScope.launch {
                        // Takes the edits before onEvent, which is a different argument order from
                        // applyFilterSheet, and gets no warning flag.
                        cancelFilterSheet(
                            onNavEvent, sheetOptions, onEvent, selectorSheetState, showSheet,
                            filterSheetClearAllSelected,
                        )
                    }
                },
                onSheetDismissed = {
                    // The layout reports Hidden once before the sheet is first shown; only a
                    // sheet that was opened is closed here.
                    if (showSheet.value) {
                        // Runs only while showSheet is true, so the dismissal that comes from a
                        // Cancel or Apply after it has set showSheet false is ignored here.
                        coroutineScope.launch {
                            dismissFilterSheet(
                                onNavEvent, sheetOptions, onEvent, selectorSheetState, showSheet,
                                filterSheetClearAllSelected,
                            )
                        }
                    }
                },
            )
        }
    }
}

/**
 * Takes the state's current value at composition time. The Box fills the screen in white, and
 * safeDrawingPadding keeps the content clear of system bars, cutouts and the keyboard.
 */
@Composable
fun WarrantyListScreen(
    viewModel: WarrantyViewModel,
    onNavEvent: (WarrantyNavEvent) -> Unit,
    navigateBack: () -> Unit
) {
    val uiState = viewModel.uiState.value
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(NorletixTheme.color.white)
            .safeDrawingPadding()
    ) {
        // List events use a method reference and paging events use a lambda. Both forward
        // unchanged to the view model.
        WarrantyListContent(
            uiState,
            viewModel::onEvent,
            onNavEvent,
            { viewModel.onPageableEvent(it) },
            navigateBack
        )
    }
}

/**
 * FABuList gets an empty item list, and createPermissions decides whether its button shows.
 */
@Composable
fun WarrantyListView(
    uiState: WarrantyViewModel.UiState.Success,
    onEvent: (WarrantyListEvent) -> Unit,
    onPagingEvent: (PagingEvent) -> Unit,
) {
    // The if applies only to the chip column. The chip bar needs at least one chip, but the
    // divider after it is always drawn.
    FABuList(
        fabItems = listOf<FabItem>(),
        showFab = uiState.createPermissions,
        headerContent = {
            if (uiState.filterChips.isNotEmpty())
                Column {
                    FilterChipBar(
                        modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                        filterOptions = uiState.filterChips,
                        showClearFilter = uiState.showClearFilter,
                        onClearFiltersClicked = { onEvent(WarrantyListEvent.FilterChipClearClicked) },
                        onFilterChipClicked = { key -> onEvent(WarrantyListEvent.FilterChipClicked(key = key)) }
                    )
                }
            FLDivider()
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier.padding(
                    bottom = innerPadding.calculateBottomPadding()
                )
            ) {
                // The column above keeps the FAB layout's bottom inset. A null coverageSummary
                // drops the whole summary block, including the policies header.
                uiState.coverageSummary?.let { coverageSummary ->
                    WarrantyCoverageSummary(coverageSummary)
                }
                // The paging flow is collected here, so pull to refresh only sends
                // ReloadRequested. The list updates when uiState.items emits new pages.
                PageableListScreen(
                    items = uiState.items.collectAsLazyPagingItems(),
                    onPullToRefresh = { onPagingEvent(PagingEvent.ReloadRequested) },
                    itemContent = ComposableSingletons.lambda_4,
                    emptyContent = ComposableSingletons.lambda_3,
                )
            }
        }
    )
}
