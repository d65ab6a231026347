/*
 * Picks the caption for the position chips' toggle label from the state: a collapse caption while
 * all positions are shown, otherwise a show-all caption with the total count.
 */
package com.norletix.go_app.features.tires.presentation.form

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

class PositionFieldShowAllLabel(
    private val state: TireFormScreenContract.State
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        val text = if (state.showAllPositions) {
            stringResource(R.string.collapse)
        } else {
            // A null positions list is counted as 0, and three positions give 3.
            stringResource(R.string.chips_show_all_with_count, state.positions?.size ?: 0)
        }
        Text(
            text = text,
            style = NorletixTheme.typography.callout2,
            color = NorletixTheme.color.green.core
        )
    }
}
