/*
 * Builds the equipment list screen in Compose. An outer screen wraps stateless list content in a
 * modal bottom sheet layout, and that one sheet is used for filter selection, account limit alerts
 * and serial number prompts. Every user action leaves through the callbacks as an
 * EquipmentListEvents or EquipmentNavEvent. Locally the screen keeps only the sheet animation
 * state and a loading flag. Sheet visibility follows equipmentState.showBottomSheet, and a
 * collector on onListEvent updates the loading flag and turns a not-found serial number into a
 * request for the serial number sheet.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.R
import com.norletix.go_app.anim.bottomSheetAnimationSpec
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.equipment.EquipmentNavEvent
import com.norletix.go_app.features.equipment.bottom_sheet.EquipmentSerialNumberBottomSheet
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentUiState
import com.norletix.go_app.features.equipment.list.presentation.util.EquipmentUtils
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.MessageScreen
import com.norletix.go_app.views.compose.limits.AccountLimitBottomDialog
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Draws only what it is given: floating action buttons, a filter chip bar and the paged list. The
 * loading flag and search mode arrive as parameters, and every action is reported through the two
 * callbacks.
 */
@Composable
fun EquipmentListContent(
    items: Flow<PagingData<EquipmentUiState>>,
    equipmentState: EquipmentListState,
    onEquipmentListEvent: (EquipmentListEvents) -> Unit,
    onNavEvent: (EquipmentNavEvent) -> Unit,
    canCreateEquipment: Boolean,
    isLoading: Boolean,
    isSearchActive: Boolean,
    snackBarMessage: SharedFlow<SnackbarData>
) {
    // The list is rebuilt on every recomposition. The scan button always comes first, and the add
    // button is appended only when canCreateEquipment is true.
    val fabItems = mutableListOf<FabItem>()

    fabItems.add(
        FabItem(
            backgroundColor = norletixColor.green.green50,
            icon = R.drawable.ic_scan,
            contentDescription = R.string.menu_scan,
            iconTint = norletixColor.green.shade,
        )
    )
    if (canCreateEquipment) {
        fabItems.add(
            FabItem(
                backgroundColor = norletixColor.green.green700,
                icon = R.drawable.ic_add,
                contentDescription = R.string.menu_add,
                iconTint = norletixColor.white,
            )
        )
    }

    // Clicks are told apart by each FabItem's contentDescription resource id, so the two items
    // must keep different ids. An item with any other id would be drawn but its clicks would be
    // ignored.
    FABuList(
        *fabItems.toTypedArray(),
        onFabItemClicked = { fabItem: FabItem ->
            if (fabItem.contentDescription == R.string.menu_add) {
                // A limited account is stopped here: instead of navigating, the click raises the
                // limit alert event, which the outer screen renders in the sheet.
                if (equipmentState.featureLimits.state == AccountFeatureLimit.State.LIMITED) {
                    onEquipmentListEvent(EquipmentListEvents.ShowFeatureLimitAlert)
                } else {
                    // Passing null opens creation with no serial number. The serial number sheet
                    // path below passes the scanned value instead.
                    onNavEvent(EquipmentNavEvent.CreateEquipmentNavigate(null))
                }
            } else if (fabItem.contentDescription == R.string.menu_scan) {
                onNavEvent(EquipmentNavEvent.OpenBarCodeScannerScreen)
            }
        },
        snakBarMessage = snackBarMessage,
        scaffoldedContent =
        {
            Column {
                // The filter list is passed positionally as the second argument. A chip click
                // forwards only its key, and the state decides what that key changes.
                FilterChipBar(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(NorletixTheme.color.paper)
                        .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                    equipmentState.equipmentFilters,
                    showClearAllFilterButton = equipmentState.showClearAllFilterButton,
                    onItemClick = { key ->
                        onEquipmentListEvent(EquipmentListEvents.FilterItemClicked(key))
                    },
                    onClickClearAllFilter = {
                        onEquipmentListEvent(EquipmentListEvents.ClearFiltersClicked)
                    }
                )
            }
            FLDivider()
        },
        composeWrappedContent = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = NorletixTheme.color.paper)
                    .consumeWindowInsets(it)
            )
            {
                // The progress bar is drawn above the list and does not replace it. isLoading
                // comes from the outer screen's event collector.
                if (isLoading) {
                    FlProgressBar(
                        color = NorletixTheme.color.green.green700
                    )
                }
                // During a search, the list's own progress bar is turned off,
                // showCustomLoadingComposable is turned on and loadingContent is empty. Outside a
                // search, showProgressBar stays true.
                PageableListScreen(
                    modifier = Modifier,
                    items = items.collectAsLazyPagingItems(),
                    showProgressBar = !isSearchActive,
                    isSearchActive = isSearchActive,
                    onRefresh = {
                        onEquipmentListEvent(EquipmentListEvents.ReloadRequested)
                    },
                    itemContent = { equipment, _ ->
                        EquipmentItem(
                            equipment,
                            onItemClick = {
                                onNavEvent(
                                    EquipmentNavEvent.EquipmentDetailNavigate(
                                        it
                                    )
                                )
                            }
                        )
                    },
                    emptyScreen = {
                        val isFilterApplied = EquipmentUtils.isFilterApplied(equipmentState.filterSelection)

                        MessageScreen(
                            icon = if (isSearchActive.not() && isFilterApplied) {
                                // The applied-filter case wins only when no search is active.
                                // Examples: not searching with a filter applied gives the filter
                                // icon; searching with any query gives the search icon; neither
                                // gives the equipment icon.
                                R.drawable.ic_filter
                            } else if (isSearchActive) {
                                R.drawable.ic_search
                            } else {
                                R.drawable.ic_equipment
                            },
                            title = if (isSearchActive.not() && isFilterApplied) {
                                stringResource(R.string.equipment_no_items_filtered)
                            } else if (isSearchActive && equipmentState.searchQuery.isNotEmpty()) {
                                // The query text is formatted into the message, so searching
                                // "pump" with no hits shows a title built from that text.
                                stringResource(R.string.no_result_for_plain_text, equipmentState.searchQuery)
                            } else {
                                // This branch is also reached while searching with an empty query,
                                // which pairs the search icon with the generic no-equipment title.
                                stringResource(R.string.equipment_no_items)
                            },
                            subTitle = if (isSearchActive.not() && isFilterApplied) {
                                // The subtitle has only two cases. Every non-filter case, search
                                // included, uses the search hint message.
                                stringResource(R.string.issues_no_items_filtered_message)
                            } else {
                                stringResource(R.string.equipment_search_sub_message)
                            }
                        )
                    },
                    showCustomLoadingComposable = isSearchActive,
                    loadingContent = {},
                )
            }
        },
    )
}

/**
 * Hosts the list content inside the bottom sheet layout. It connects state-driven sheet
 * visibility, bottom nav visibility and a one-time collector for screen events.
 */
@Composable
fun EquipmentListScreen(
    equipmentState: EquipmentListState,
    onEquipmentListEvent: (EquipmentListEvents) -> Unit,
    onNavEvent: (EquipmentNavEvent) -> Unit,
    onListEvent: Flow<EquipmentListEvents>,
    canCreateEquipment: Boolean,
    canUpdateEquipment: Boolean,
    isSearchActive: Boolean,
    snackBarMessage: SharedFlow<SnackbarData>,
    modifier: Modifier = Modifier
) {

    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = bottomSheetAnimationSpec,
        skipHalfExpanded = true,
    )

    // show and hide suspend while they animate. If showBottomSheet flips mid-animation, this
    // effect is cancelled and restarted with the new value.
    LaunchedEffect(equipmentState.showBottomSheet) {
        if (equipmentState.showBottomSheet) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Keyed on showBottomNav and isSearchActive. The bottom nav is requested visible only when the
    // state allows it and no search is active.
    LaunchedEffect(equipmentState.showBottomNav, isSearchActive) {
        onNavEvent(EquipmentNavEvent.ShowHideBottomNav(equipmentState.showBottomNav && !isSearchActive))
    }

    // Set only by the Loading event in the collector below. As plain remember state, it falls back
    // to false when the screen is composed again from scratch.
    var isLoading by remember {
        mutableStateOf(false)
    }

    // This one layout serves both the filter selector, through the options and search parameters,
    // and the custom sheetContent below. Each filter callback maps one-to-one onto an event.
    SelectorModalBottomSheetLayout(
        modifier = modifier,
        scaffoldState = sheetState,
        pageContent = {
            EquipmentListContent(
                equipmentState.items,
                equipmentState,
                onEquipmentListEvent,
                onNavEvent,
                canCreateEquipment,
                isLoading,
                isSearchActive,
                snackBarMessage
            )
        },
        state = equipmentState.filterState.selectorSheetState,
        bottomSheetState = equipmentState.bottomSheetState,
        options = equipmentState.updatedSelections,
        searchText = equipmentState.filterSearchState.text,
        onOptionClicked = { onEquipmentListEvent(EquipmentListEvents.OnOptionClicked(it)) },
        onSearchChange = { onEquipmentListEvent(EquipmentListEvents.FilterSearchUpdate(it)) },
        onClearAll = { onEquipmentListEvent(EquipmentListEvents.OnClearAllFilterSheetClicked) },
        onSheetDismissed = { onEquipmentListEvent(EquipmentListEvents.OnSheetDismissed) },
        onCancel = {
            onEquipmentListEvent(EquipmentListEvents.OnCancelClicked)
        },
        onApply = {
            onEquipmentListEvent(EquipmentListEvents.OnApplyClicked)
        },
        sheetContent = {
            if (equipmentState.featureLimits.state == AccountFeatureLimit.State.LIMITED
                ||
                (
                    equipmentState.featureLimits.state == AccountFeatureLimit.State.WARNING
                        && equipmentState.equipmentSerialNumberBottomSheetState.serialNumber == null
                    )
            ) {
                // The limit dialog wins whenever the state is LIMITED, even if a serial number is
                // pending. In WARNING it shows only when no serial number is set; otherwise the
                // serial number sheet takes its place. Missing current or max values are shown as
                // 0.
                AccountLimitBottomDialog(
                    title = stringResource(R.string.equipment_plain_text),
                    value = equipmentState.featureLimits.current
                        ?: 0L,
                    total = equipmentState.featureLimits.max ?: 0L,
                    message = stringResource(
                        R.string.equipment_limit_error,
                        equipmentState.featureLimits.max ?: 0L
                    ),
                    color =
                    when (equipmentState.featureLimits.state) {
                        // The color matches the severity that opened the dialog: yellow for
                        // WARNING and red for LIMITED.
                        AccountFeatureLimit.State.WARNING -> norletixColor.yellow.yellow700
                        AccountFeatureLimit.State.LIMITED -> norletixColor.red.red700
                        else -> norletixColor.green.green700
                    }

                ) {
                    // Dismissing the dialog sends the same OnSheetDismissed event as dismissing
                    // the filter sheet.
                    onEquipmentListEvent(EquipmentListEvents.OnSheetDismissed)
                }
            } else {
                // With no serial number, the sheet content is empty. Every action first sends
                // DismissEquipmentSerialNumberBottomSheet. Create then opens creation prefilled
                // with the serial number, and update opens equipment selection for it.
                equipmentState.equipmentSerialNumberBottomSheetState.serialNumber?.let { serialNumber ->
                    EquipmentSerialNumberBottomSheet(
                        serialNumber = serialNumber,
                        showCreateItem = canCreateEquipment,
                        showUpdateItem = canUpdateEquipment,
                        createEquipmentClicked = {
                            onEquipmentListEvent(EquipmentListEvents.DismissEquipmentSerialNumberBottomSheet)
                            onNavEvent(EquipmentNavEvent.CreateEquipmentNavigate(serialNumber))
                        },
                        updateEquipmentClicked = {
                            onEquipmentListEvent(EquipmentListEvents.DismissEquipmentSerialNumberBottomSheet)
                            onNavEvent(EquipmentNavEvent.SelectEquipmentNavigate(serialNumber))
                        },
                        cancel = {
                            onEquipmentListEvent(EquipmentListEvents.DismissEquipmentSerialNumberBottomSheet)
                        }
                    )
                }
            }
        }
    )

    // Keyed on Unit, so collection starts once when the screen enters composition and is not
    // restarted by recomposition. It is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        onListEvent.collect { events ->
            when (events) {
                is EquipmentListEvents.Loading -> {
                    // Changing this state recomposes EquipmentListContent, which shows or removes
                    // the progress bar.
                    isLoading = events.isLoading
                }

                is EquipmentListEvents.ShowEquipmentSerialNumberNotFoundState -> {
                    // The not-found result is passed back into the event handler as a request to
                    // show the serial number sheet. This composable shows sheets only through
                    // equipmentState, never directly.
                    onEquipmentListEvent(
                        EquipmentListEvents.ShowEquipmentSerialNumberBottomSheet(
                            events.serialNumber
                        )
                    )
                }

                else -> {
                    // Ignore
                }
            }
        }
    }
}
