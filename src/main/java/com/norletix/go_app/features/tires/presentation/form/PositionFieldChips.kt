/*
 * Renders one deletable chip per entry of the state's positionsForDisplay inside a FlowRowScope
 * supplied by the caller. Deleting a chip sends a DeleteTirePosition event carrying that entry.
 * The chips change only when a new state is passed in and this is invoked again.
 */
package com.norletix.go_app.features.tires.presentation.form

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLChip

class PositionFieldChips(
    private val state: TireFormScreenContract.State,
    private val onEvent: (TireFormScreenContract.Event) -> Unit
) {
    @Composable
    operator fun invoke(flowRowScope: FlowRowScope) {
        // Iterates positionsForDisplay rather than positions. The show-all label counts positions,
        // so the two counts can differ.
        state.positionsForDisplay.forEach { item ->
            FLChip(
                text = item.displayName,
                textColor = NorletixTheme.color.gray.gray50,
                deleteIconSize = 20.dp,
                deleteIcon = painterResource(R.drawable.ic_close_sm),
                deleteIconColor = NorletixTheme.color.gray.gray50,
                onDeleteRequest = {
                    onEvent(TireFormScreenContract.Event.DeleteTirePosition(item))
                }
            )
        }
    }
}
