/*
 * Holds one composable lambda that draws a single FLCountTableCell with an eye icon, a "Watchers"
 * title and an empty click handler.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.runtime.Composable
import com.norletix.go_app.R

internal object ComposableSingletonsFLCountTableCellKt {
    val lambda1: @Composable () -> Unit = {
        FLCountTableCell(
            icon = R.drawable.ic_eye,
            iconDescription = "An icon of an eye",
            title = "Watchers",
            onClick = {},
        )
    }
}
