/*
 * Lays out one FlLabelValueStackedCell with fixed placeholder label and value strings inside a
 * Column arranged from the top-start corner.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun FlLabelValueStackedCellSample() {

    // The bare Modifier adds no sizing, so the Column is only as large as its content.
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlLabelValueStackedCell(
            label = "label",
            value = "value"
        )
    }
}
