/*
 * Holds the screen state for an equipment list: a flow of paged equipment items, filter and search
 * selections, and flags for the bottom sheets, the clear-all-filters button and the bottom
 * navigation. As a data class it offers copy(), so a new state can differ from the old one in only
 * the named fields.
 */
package com.norletix.go_app.features.equipmentv2.presentation.list

import androidx.paging.PagingData
import com.norletix.go_app.features.equipmentv2.presentation.model.EquipmentUiState
import com.norletix.go_app.features.equipmentv2.presentation.model.FilterSelection
import com.norletix.go_app.views.compose.selection.BottomSheetState
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Every field has a default, so EquipmentListState() gives a starting state: a flow that emits one
 * empty page, no sheet shown, the filter bottom sheet as the sheet kind, bottom navigation
 * visible, a refresh required, and an empty search query.
 */
data class EquipmentListState(
    val items: Flow<PagingData<EquipmentUiState>> = flowOf(PagingData.from(emptyList())),
    val showBottomSheet: Boolean = false,
    val filterState: FilterSheetState = FilterSheetState(),
    val showClearAllFilterButton: Boolean = false,
    val filterSelection: FilterSelection = FilterSelection(),
    val equipmentFilters: Map<String, FilterBarChipOptions> = mapOf(),
    val equipmentSerialNumberBottomSheetState: EquipmentSerialNumberBottomSheetState = EquipmentSerialNumberBottomSheetState(),

    val filterSearchState: FilterSearchState = FilterSearchState(),
    val updatedSelections: Map<String, SelectorSheetOption> = emptyMap(),
    // Bottom sheet state
    val bottomSheetState: BottomSheetState = BottomSheetState.FilterBottomSheetState,
    val showBottomNav: Boolean = true,
    val isRefreshRequired: Boolean = true,
    val searchQuery: String = "",
)
