/*
 * Draws a part location's name on one row, followed by its stock state when that is known. The
 * highlighted flag darkens the text, while an out-of-stock state overrides the label colour with
 * red and switches it to the callout style.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Both quantity and outOfStock are nullable, and if either is null only the name is drawn.
 */
@Composable
fun PartLocationText(
    name: String,
    highlighted: Boolean,
    quantity: Double?,
    outOfStock: Boolean?
) {

    Row(verticalAlignment = Alignment.Top) {
        Text(
            text = name,
            color = if (highlighted) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body1
        )
        // Stock info is shown only when both quantity and stock state are known
        if (quantity != null && outOfStock != null) {
            // The 4dp gap keeps the stock label apart from the name on the same row.
            Spacer(Modifier.width(4.dp))
            Text(
                text = when {
                    // When outOfStock is true the quantity is ignored, so quantity 3.0 with
                    // outOfStock true still reads as out of stock.
                    outOfStock -> stringResource(R.string.location_parts_out_of_stock)
                    else -> stringResource(R.string.location_parts_in_stock, quantity.formatNumber())
                },
                color = when {
                    // Red takes priority over highlighting, so an out-of-stock label stays red
                    // even on a highlighted row.
                    outOfStock -> NorletixTheme.color.red.core
                    highlighted -> NorletixTheme.color.gray.gray900
                    else -> NorletixTheme.color.gray.gray600
                },
                style = if (outOfStock) NorletixTheme.typography.callout1 else NorletixTheme.typography.body1
            )
        }
    }
}
