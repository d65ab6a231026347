/*
 * Holds one composable lambda that draws a FlLabelValueStackedCell with isAlignedCenter set to
 * true.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.runtime.Composable

internal object ComposableSingletonsFlLabelValueStackedCellKt {
    val lambda1: @Composable () -> Unit = {
        FlLabelValueStackedCell(label = "Label", value = "Value", isAlignedCenter = true)
    }
}
