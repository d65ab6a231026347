/*
 * Adds a copy action to a work order's swipe menu when the state allows copying. Tapping it sends
 * CopyWorkOrder for this row's item and then resets the shared swipe-state map.
 */
package com.norletix.go_app.features.work_orders.list.presentation.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.swipe.NeutralAction
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.list.presentation.WorkOrderUiState

@Composable
fun SwipeCopyAction(
    state: WorkOrdersListState,
    event: (WorkOrdersListEvent) -> Unit,
    item: WorkOrderUiState,
    swipeStates: SnapshotStateMap<Int, Boolean>
) {
    // When allowCopy is false nothing is emitted, so the row has no copy action.
    if (state.allowCopy) {
        NeutralAction(
            R.drawable.ic_duplicate,
            UiText.StringResource(R.string.copy_plain_text).asString(),
            "",
            {

                event(WorkOrdersListEvent.CopyWorkOrder(item))
                // Close every swiped row once the copy is requested
                swipeStates.forEach { (key, _) ->
                    swipeStates[key] = false
                }
            }
        )
    }
}
