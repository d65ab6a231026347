/*
 * Keeps one composable lambda that draws EquipmentItem from a fixed, fully filled
 * EquipmentUiState, so the same sample item can be shown without building data elsewhere.
 */
package com.norletix.go_app.features.equipment.list.presentation

import androidx.compose.runtime.Composable
import com.norletix.go_app.R
import com.norletix.go_app.features.equipment.list.presentation.model.EquipmentUiState

internal object ComposableSingletonsEquipmentItem {
    /**
     * The state is built inside the lambda, so each run creates it anew; all twelve arguments are
     * positional and must follow the constructor's order.
     */
    val lambda: @Composable () -> Unit = {
            EquipmentItem(
                EquipmentUiState(
                    -1,
                    "https://picsum.photos/200",
                    R.color.fl_status_black,
                    "Status Name",
                    "Test Equipment",
                    "Brand Model",
                    "Status Name . Type Name . Group Name",
                    "https://picsum.photos/id/237/200/300",
                    "Test User",
                    true,
                    "Type Name",
                    "Group Name"
                )
            )
        }
}
