/*
 * Shows one part set as a chip with the set quantity, with the item's cost breakdown pushed to the
 * right edge and, if asked, its formatted subtotal underneath.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go_app.R
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLChip

@Composable
fun PartSetRow(
    modifier: Modifier = Modifier,
    item: WorkOrderSubLineItem,
    setQuantity: Int,
    showSubtotal: Boolean,
    currency: String? = null
) {
    // Because the column aligns its children to the end, the optional subtotal line sits under the
    // right-hand breakdown text rather than under the chip.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The chip's border and background use the same gray, so the border does not stand out
            // from the fill.
            FLChip(
                icon = painterResource(R.drawable.ic_box_set),
                title = stringResource(R.string.fragment_work_order_details_set_format, setQuantity),
                modifier = Modifier.height(40.dp),
                borderColor = NorletixTheme.color.gray.gray50,
                backgroundColor = NorletixTheme.color.gray.gray50,
                cornerRadius = 12.dp,
                iconSize = 16.dp
            )
            // The weighted spacer takes up all leftover width in the full-width row, which pushes
            // the breakdown text to the end.
            Spacer(Modifier.weight(1f))
            // The same showSubtotal flag also goes into costBreakdown, so this text can change
            // along with the subtotal line below it.
            Text(
                text = item.costBreakdown(currency, showSubtotal),
                color = NorletixTheme.color.gray.gray900
            )
        }
        // When the flag is false, only the chip row is drawn.
        if (showSubtotal) {
            Text(text = item.subtotal().formatCurrency(currency))
        }
    }
}
