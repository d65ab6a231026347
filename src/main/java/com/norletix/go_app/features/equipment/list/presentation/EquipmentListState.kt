/*
 * Bundles everything the equipment list screen renders into one immutable value: the paged item
 * stream, filter and search selections, bottom-sheet flags and account feature limits.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.paging.PagingData
import com.norletix.go_app.features.accounts.limits.AccountFeatureLimit
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentUiState
import com.norletix.go_app.features.equipment.list.presentation.model.FilterSelection
import com.norletix.go_app.views.compose.selection.BottomSheetState
import com.norletix.go_app.views.compose.selection.FilterBarChipOptions
import com.norletix.go_app.views.compose.selection.SelectorSheetOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Every field has a default, so EquipmentListState() is a complete starting state: items emits one
 * empty PagingData instead of nothing, showBottomSheet is false while bottomSheetState already
 * names the filter sheet, the bottom nav is visible, and all maps and the query start empty. Being
 * a data class, updates go through copy, which keeps untouched fields.
 */
data class EquipmentListState(
    val items: Flow<PagingData<EquipmentUiState>> = flowOf(PagingData.from(emptyList())),
    val showBottomSheet: Boolean = false,
    val filterState: FilterSheetState = FilterSheetState(),
    val showClearAllFilterButton: Boolean = false,
    val filterSelection: FilterSelection = FilterSelection(),
    val equipmentFilters: Map<String, FilterBarChipOptions> = emptyMap(),
    val equipmentSerialNumberBottomSheetState: EquipmentSerialNumberBottomSheetState = EquipmentSerialNumberBottomSheetState(),
    val filterSearchState: FilterSearchState = FilterSearchState(),
    val updatedSelections: Map<String, SelectorSheetOption> = emptyMap(),
    val bottomSheetState: BottomSheetState = BottomSheetState.FilterBottomSheetState,
    val showBottomNav: Boolean = true,
    val searchQuery: String = "",
    val featureLimits: AccountFeatureLimit = AccountFeatureLimit(),
    val sheetIsApplyButtonPressed: Boolean = false,
)
