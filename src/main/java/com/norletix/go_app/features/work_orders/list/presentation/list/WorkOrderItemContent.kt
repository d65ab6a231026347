/*
 * Renders one work order row that can be swiped to reveal a copy action. A shared map from item id
 * to a revealed flag decides whether each row's trailing action shows. Expanding one row clears
 * the flag on every other row in the map.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import app.ui.swipe.SwipeableItemWithActions
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState
import com.norletix.go_app.features.work_orders.list.presentation.util.TestTag

class WorkOrderItemContent(
    private val swipeStates: SnapshotStateMap<Int, Boolean>,
    private val state: WorkOrdersListState,
    private val event: (WorkOrdersListEvent) -> Unit,
    private val showWorkOrderCostInfo: Boolean,
    private val onWorkOrderClicked: (WorkOrderUiState) -> Unit
) {
    @Composable
    operator fun invoke(item: WorkOrderUiState, index: Int) {
        // Keyed on the item's current swipe state so the row is recreated when it changes
        key(swipeStates[item.id]) {
            // A row whose id has no map entry yet starts collapsed, because the lookup falls back
            // to false.
            SwipeableItemWithActions(
                modifier = Modifier.tag(TestTag.getSwipeItemTag(item.number)),
                isTrailingRevealed = swipeStates[item.id] ?: false,
                trailingContent = { SwipeCopyAction(state, event, item, swipeStates) },
                onTrailingExpanded = remember(item) { { resetSwipeStatesExcept(swipeStates, item) } },
                content = { WorkOrderListItem(item, showWorkOrderCostInfo, onWorkOrderClicked) }
            )
        }
    }

    /**
     * The expanded item's own entry is left untouched, and ids not yet in the map stay absent.
     */
    private fun resetSwipeStatesExcept(
        swipeStates: SnapshotStateMap<Int, Boolean>,
        item: WorkOrderUiState
    ) {
        swipeStates.forEach { (key, _) ->
            if (key != item.id) {
                // Changing a true entry to false changes that row's key, so the row is rebuilt
                // collapsed.
                swipeStates[key] = false
            }
        }
    }
}
