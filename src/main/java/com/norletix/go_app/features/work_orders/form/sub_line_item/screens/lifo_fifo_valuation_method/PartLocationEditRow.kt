/*
 * Draws the part location row of the LIFO/FIFO sub line item form: a required label, the chosen
 * location or a none text, and an edit icon. All content comes from the screen state. A tap on the
 * row sends SelectPartLocation to the caller's onEvent, and canEditPartLocation goes both to the
 * click wrapper and to the choice of text and icon colours.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeRequiredLabel
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.PartLocationText
import com.norletix.go_app.theme.NorletixTheme

import app.compose.wrappers.instrumentClickableEnabled

@Composable
internal fun PartLocationEditRow(
    state: LifoFifoWorkOrderSubLineItemFormScreenState,
    onEvent: (LifoFifoWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    // The click modifier comes before padding, so the 16dp padding lies inside the tappable area
    // and the whole padded row responds.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .instrumentClickableEnabled(state.canEditPartLocation) {
                onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.SelectPartLocation)
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column all width left beside the 24dp icon, which keeps the icon
        // at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val annotatedString = buildAnnotatedString {
                append(stringResource(R.string.fragment_work_order_sub_line_item_details_form_inventory_adjustment))
                // Runs after append in the same builder, so whatever it adds follows the label
                // text.
                makeRequiredLabel()
            }
            Text(
                text = annotatedString,
                style = NorletixTheme.typography.body2,
                color = if (state.locationEmptyButIsRequired) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray600,
            )
            val partLocation = state.location
            // No location selected, so the none text shows, darker when the row is editable.
            if (partLocation == null) {
                Text(
                    text = stringResource(R.string.none),
                    style = NorletixTheme.typography.body1,
                    color = if (state.canEditPartLocation) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
                )
            } else {
                // A location whose name is null renders nothing below the label, not even the none
                // text.
                partLocation.name?.let {
                    PartLocationText(
                        name = it,
                        highlighted = state.canEditPartLocation,
                        quantity = if (state.hasPartsTrackingModule) partLocation.availableQuantity else null,
                        outOfStock = state.outOfStock,
                    )
                }
            }
        }
        // The tint uses the same editable and read-only colours as the none text.
        Icon(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = stringResource(R.string.cd_edit),
            modifier = Modifier.size(24.dp),
            tint = if (state.canEditPartLocation) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
        )
    }
}
