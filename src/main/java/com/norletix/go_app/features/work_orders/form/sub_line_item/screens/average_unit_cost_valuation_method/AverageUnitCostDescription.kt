/*
 * Shows a description string in an ItemDetailView under a localized title, padded by 16 dp.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.features.issues.view.details.ItemDetailView

@Composable
fun AverageUnitCostDescription(description: String) {
    // maxLines is passed through as 3, so any shortening of long descriptions happens inside
    // ItemDetailView, not here.
    ItemDetailView(
        modifier = Modifier.padding(16.dp),
        title = stringResource(R.string.description_plain_text),
        description = description,
        maxLines = 3
    )
}
