/*
 * Builds two DatedValueData values and stacks them as FLDatedLabelCell rows in a top-start column,
 * all inside one composable lambda held on a singleton object.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R

internal object ComposableSingletonsFLDatedLabelCellKt {
    /**
     * stringResource is itself composable, so the today text can only be read here inside the
     * lambda body; both reads use the same resource id.
     */
    val lambda1: @Composable () -> Unit = {
        val today1 = stringResource(id = R.string.today)
        val data1 = DatedValueData(
            "2022-01-04",
            "GPS",
            "1,234 min",
            0,
            today1
        )
        val today2 = stringResource(id = R.string.today)
        val data2 = DatedValueData(
            "2022-01-13",
            "Details",
            "1,234 cm",
            0,
            today2
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row gets a bare Modifier, so this column adds no padding or sizing of its own.
            FLDatedLabelCell(modifier = Modifier, value = data1)
            FLDatedLabelCell(modifier = Modifier, value = data2)
        }
    }
}
