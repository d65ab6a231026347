/*
 * Shows the equipment list as a paged list with floating action buttons. It sits under a modal
 * bottom sheet that can hold either a serial-number sheet or a filter selector.
 * EquipmentListScreen keeps the sheet visibility in step with showBottomSheet and reports
 * bottom-nav visibility through onNavEvent. It also listens on onListEvent for loading and
 * serial-not-found events. It owns a local isLoading flag and passes it to EquipmentListContent.
 * EquipmentListContent builds the buttons from the create permission, draws filter chips over the
 * list and picks the empty-state icon and texts from the filter and search state.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.norletix.go_app.R
import com.norletix.go_app.features.equipment.bottom_sheet.EquipmentSerialNumberBottomSheet
import com.norletix.go_app.features.equipmentv2.presentation.EquipmentNavEvent
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState
import com.norletix.go_app.features.equipmentv2.presentation.util.EquipmentUtils
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import com.norletix.go_app.views.compose.FABuList
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FlProgressBar
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.MessageScreen
import com.norletix.go_app.views.compose.paging.PageableListScreen
import com.norletix.go_app.views.compose.selection.FilterChipBar
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout

import kotlinx.coroutines.flow.Flow

/**
 * Stateless apart from the sheet state and the loading flag: every user action leaves as an
 * EquipmentListEvents or EquipmentNavEvent through the two callbacks, and what is drawn comes from
 * equipmentState.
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
    modifier: Modifier = Modifier
) {
    // With skipHalfExpanded, show() opens the sheet fully instead of stopping at half height; this
    // state is passed to the layout as scaffoldState.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Keyed on showBottomSheet, so the effect reruns only when the flag changes; a change cancels
    // any show or hide animation still running from the last run.
    LaunchedEffect(equipmentState.showBottomSheet) {
        when (equipmentState.showBottomSheet) {
            true -> state.show()
            false -> state.hide()
        }
    }

    LaunchedEffect(equipmentState.showBottomNav, isSearchActive) {
        // The bottom nav stays hidden while search is active, whatever the state asks. Both
        // showBottomNav and isSearchActive are keys, so a change in either re-sends this event.
        onNavEvent(EquipmentNavEvent.ShowHideBottomNav(equipmentState.showBottomNav && !isSearchActive))
    }

    // Plain remember, not rememberSaveable, so the flag goes back to false whenever the screen
    // leaves composition; only Loading events from onListEvent set it.
    var isLoading by remember { mutableStateOf(false) }

    // pageContent holds the list. sheetContent draws the serial-number sheet only while
    // serialNumber is non-null and is empty otherwise. The remaining arguments feed the filter
    // selector its options and search text, and map each of its buttons to a list event.
    SelectorModalBottomSheetLayout(
        modifier = modifier,
        bottomSheetState = equipmentState.bottomSheetState,
        pageContent = {
            EquipmentListContent(
                equipmentState.items,
                equipmentState,
                onEquipmentListEvent,
                onNavEvent,
                canCreateEquipment,
                isLoading,
                isSearchActive
            )
        },
        sheetContent = {
            equipmentState.equipmentSerialNumberBottomSheetState.serialNumber?.let { serialNumber ->
                EquipmentSerialNumberBottomSheet(
                    serialNumber,
                    showCreateItem = canCreateEquipment,
                    showUpdateItem = canUpdateEquipment,
                    createEquipmentClicked =
                    {
                        onEquipmentListEvent(EquipmentListEvents.DismissEquipmentSerialNumberBottomSheet)
                        onNavEvent(EquipmentNavEvent.CreateEquipmentNavigate(serialNumber))
                    },
                    updateEquipmentClicked =
                    {
                        onEquipmentListEvent(EquipmentListEvents.DismissEquipmentSerialNumberBottomSheet)
                        onNavEvent(EquipmentNavEvent.SelectEquipmentNavigate(serialNumber))
                    },
                    cancel = {
                        onEquipmentListEvent(EquipmentListEvents.DismissEquipmentSerialNumberBottomSheet)
                    }
                )
            }
        },
        scaffoldState = state,
        state = equipmentState.filterState.selectorSheetState,
        options = equipmentState.updatedSelections,
        searchText = equipmentState.filterSearchState.text,
        onOptionClicked = { option -> onEquipmentListEvent(EquipmentListEvents.OnOptionClicked(option)) },
        onSearchChange = { query -> onEquipmentListEvent(EquipmentListEvents.FilterSearchUpdate(query)) },
        onClearAll = { onEquipmentListEvent(EquipmentListEvents.OnClearAllFilterSheetClicked) },
        onSheetDismissed = { onEquipmentListEvent(EquipmentListEvents.OnSheetDismissed) },
        onCancel = { onEquipmentListEvent(EquipmentListEvents.OnCancelClicked) },
        onApply = { onEquipmentListEvent(EquipmentListEvents.OnApplyClicked) },
    )

    // Keyed on Unit, so collection starts once when the screen enters composition and runs until
    // it leaves; the flow collected is the one passed at that first composition.
    LaunchedEffect(Unit) {
        onListEvent.collect {
            when (it) {
                is EquipmentListEvents.Loading -> {
                    // Setting this state recomposes EquipmentListContent, which shows or removes
                    // the progress bar above the list.
                    isLoading = it.isLoading
                }

                is EquipmentListEvents.ShowEquipmentSerialNumberNotFoundState -> {
                    // The not-found result is sent back through onEquipmentListEvent instead of
                    // opening the sheet here, so the sheet still opens only through changes to
                    // equipmentState.
                    onEquipmentListEvent(EquipmentListEvents.ShowEquipmentSerialNumberBottomSheet(it.serialNumber))
                }

                else -> {}
            }
        }
    }
}

/**
 * Takes items apart from equipmentState so the paging flow is collected inside the list area,
 * where the bottom padding from FABuList applies.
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
) {
    // The scan button is always first. The add button joins only when canCreateEquipment is true;
    // when it is false, the list holds one item.
    val fabList = buildList {
        add(
            FabItem(
                backgroundColor = norletixColor.green.green50,
                icon = R.drawable.ic_scan,
                contentDescription = R.string.menu_selectable_scan,
                iconTint = norletixColor.black,
            )
        )
        if (canCreateEquipment) {
            add(
                FabItem(
                    backgroundColor = norletixColor.green.green700,
                    icon = R.drawable.ic_add,
                    contentDescription = R.string.menu_plus_icon_add,
                    iconTint = norletixColor.white,
                )
            )
        }
    }

    // Tells buttons apart by the contentDescription resource id, so these ids must match the ones
    // used in fabList; a tap on any other item does nothing.
    FABuList(
        *fabList.toTypedArray(),
        onItemClick = { fabItem ->
            if (fabItem.contentDescription == R.string.menu_plus_icon_add) {
                // A null serial number starts creation with no serial; the serial-number sheet
                // sends its own serial to the same event.
                onNavEvent(EquipmentNavEvent.CreateEquipmentNavigate(null))
            } else if (fabItem.contentDescription == R.string.menu_selectable_scan) {
                onNavEvent(EquipmentNavEvent.OpenBarCodeScannerScreen)
            }
        },
        topSectionItemContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Chip taps and clear-all only send events; the chips and the clear-all button
                // come from equipmentState.equipmentFilters and showClearAllFilterButton.
                FilterChipBar(
                    Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 8.dp),
                    equipmentState.equipmentFilters,
                    showClearAll = equipmentState.showClearAllFilterButton,
                    onClearAllFilter = { onEquipmentListEvent(EquipmentListEvents.ClearFiltersClicked) },
                    onFilterItemClicked = { onEquipmentListEvent(EquipmentListEvents.FilterItemClicked(it)) }
                )
            }
            FLDivider()
        },
        screenContentItem = {
            Column(
                modifier = Modifier.padding(bottom = it.calculateBottomPadding()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The bar is drawn above the list rather than in its place, so loaded items stay
                // visible while loading.
                if (isLoading) {
                    FlProgressBar(color = NorletixTheme.color.green.green700)
                }

                // Collected here inside the composable, so the paging items stay tied to this part
                // of the composition.
                val equipmentListItems = items.collectAsLazyPagingItems()

                // Pull-to-refresh does not reload the paging items directly; it sends
                // ReloadRequested and leaves the reload to the event handler.
                PageableListScreen(
                    modifier = Modifier,
                    items = equipmentListItems,
                    isSearchActive = isSearchActive,
                    onRefresh = {
                        onEquipmentListEvent(EquipmentListEvents.ReloadRequested)
                    },
                    emptyContent = {
                        val filterApplied = EquipmentUtils.isFilterApplied(equipmentState.filterSelection)
                        MessageScreen(
                            icon = when {
                                // The branches are checked in order, so a filter sets the icon
                                // only when search is off. For example, with a filter applied and
                                // search on, the search icon wins.
                                filterApplied && !isSearchActive -> R.drawable.ic_filter
                                isSearchActive -> R.drawable.ic_search
                                else -> R.drawable.ic_equipment
                            },
                            messageText = when {
                                filterApplied && !isSearchActive -> stringResource(R.string.equipment_no_items_filtered)
                                // When search is on but the query is empty, this falls through to
                                // the general no-items text, while the icon above still shows
                                // search.
                                isSearchActive  && equipmentState.searchQuery.isNotEmpty() -> stringResource(R.string.no_result_for, equipmentState.searchQuery)
                                else -> stringResource(R.string.equipment_no_items)
                            },
                            detailText = when {
                                // The filter message is used only in the filter case above; every
                                // other case, including a search with no results, uses the search
                                // sub-message.
                                filterApplied && !isSearchActive -> stringResource(R.string.issues_no_items_filtered_message)
                                else -> {
                                    stringResource(R.string.equipment_search_sub_message)
                                }
                            }
                        )

                    },
                    itemContent = { item, _ ->
                        EquipmentItem(item = item, onClick = {
                            onNavEvent(EquipmentNavEvent.EquipmentDetailNavigate(it))
                        })
                    })
            }
        }
    )
}
