/*
 * Builds the body of the work order list screen, where the list content sits inside a bottom sheet
 * layout for filter options. Sheet visibility comes from bottomSheetScaffoldState and
 * state.filterSheetState, the shown options from state.tempUserSelections, and the sheet's search
 * text from the filter search state. Each sheet interaction, whether an option click, search edit,
 * clear, dismiss, cancel or apply, is turned into a WorkOrdersListEvent and passed to event, so
 * this code never changes the state itself. Because it implements the composable (PaddingValues)
 * -> Unit type, an instance can serve as a scaffold content lambda.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import kotlinx.coroutines.flow.SharedFlow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.views.compose.FabItem
import com.norletix.go_app.views.compose.selection.SelectorModalBottomSheetLayout

/**
 * Scaffold body of the work order list: the filter bottom sheet wrapping the list content.
 */
internal class ScaffoldContentLambda(
    private val modifier: Modifier,
    private val state: WorkOrdersListState,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val event: (WorkOrdersListEvent) -> Unit,
    private val canCreateWorkOrders: Boolean,
    private val showWorkOrderCostInfo: Boolean,
    private val onWorkOrderClicked: (workOrder: WorkOrderUiState) -> Unit,
    private val onAddWorkOrderClicked: (FabItem) -> Unit,
    private val snackBarMessage: SharedFlow<SnackbarData>
): @Composable (PaddingValues) -> Unit {
    
    /**
     * Every sheet callback below is wrapped in remember(event), so the same lambda instances are
     * reused across recompositions until event changes.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // The scaffold's padding is applied first, then the same values are consumed as window
        // insets. This keeps nested content that reads insets from reserving that space a second
        // time.
        SelectorModalBottomSheetLayout(
            modifier = modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues),
            pageContent = {
                WorkOrdersScreenContent(
                    canCreateWorkOrders,
                    showWorkOrderCostInfo,
                    state,
                    event,
                    onWorkOrderClicked = onWorkOrderClicked,
                    onFabItemClicked = onAddWorkOrderClicked,
                    snackBarMessage,
                )
            },
            scaffoldState = bottomSheetScaffoldState,
            state = state.filterSheetState,
            options = state.tempUserSelections,
            searchText = state.workOrderFilterSearchState.searchQuery,
            onOptionClicked = remember(event) { { option ->
                event(WorkOrdersListEvent.OnOptionClicked(option))
            } },
            onSearchChange = remember(event) { { searchText ->
                event(
                    WorkOrdersListEvent.OnSearchTextUpdated(
                        searchText
                    )
                )
            } },
            onClearAll = remember(event) { { event(WorkOrdersListEvent.OnClearClicked) } },
            onSheetDismissed = remember(event) { { event(WorkOrdersListEvent.OnSheetDismissed) } },
            onCancel = remember(event) { { event(WorkOrdersListEvent.OnCancelClicked) } },
            onApply = remember(event) { { event(WorkOrdersListEvent.OnApplyClicked) } },
        )
    }
}
