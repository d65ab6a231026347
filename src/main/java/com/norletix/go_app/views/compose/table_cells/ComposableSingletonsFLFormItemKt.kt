/*
 * Stacks three FLFormItem rows in one composable column. All three show the same label and value
 * and differ only in whether an icon is given and whether isEditable is set.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.norletix.go_app.R

internal object ComposableSingletonsFLFormItemKt {
    val lambda1: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FLFormItem(
                iconRes = R.drawable.ic_line_meter,
                label = "Odometer",
                value = "900,283",
                isEditable = true
            )
            // iconRes is nullable, and this row passes null for the case without an icon.
            FLFormItem(
                iconRes = null,
                label = "Odometer",
                value = "900,283",
                isEditable = true
            )
            // Same arguments as the row above except isEditable is false.
            FLFormItem(
                iconRes = null,
                label = "Odometer",
                value = "900,283",
                isEditable = false
            )
        }
    }
}
