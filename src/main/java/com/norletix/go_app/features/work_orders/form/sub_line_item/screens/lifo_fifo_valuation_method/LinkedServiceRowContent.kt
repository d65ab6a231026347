/*
 * Renders a full-width row that shows the linked-service label, the selected line item's name and
 * an edit icon. The class is a composable function object: it is built with a state snapshot and
 * an event callback, and invoking it emits the UI. A tap sends `SelectLinkedService` only while
 * `state.canEditLinkedService` is true. When editing is off, the row stops reacting to taps and
 * its value text and icon are dimmed.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal class LinkedServiceRowContent(
    private val state: LifoFifoWorkOrderSubLineItemFormScreenState,
    private val onEvent: (LifoFifoWorkOrderSubLineItemFormScreenEvent) -> Unit,
) :
    @Composable
    () -> Unit
{
    @Composable
    override fun invoke() {
        val isEditingEnabled = state.canEditLinkedService
        val backgroundModifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isEditingEnabled) {
                onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.SelectLinkedService)
            }
            .padding(16.dp)

        val textString = state.linkedLineItem?.itemName

        // This one colour drives both the value text and the icon. When not editable it matches
        // the grey label colour.
        val iconTint = if(state.canEditLinkedService) {
            NorletixTheme.color.gray.gray900
        } else {
            NorletixTheme.color.gray.gray600
        }

        Row(
            modifier = backgroundModifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // `weight(1f)` makes the text column take the remaining width, which pushes the icon
            // to the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_linked_service),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2,
                )
                // A null `linkedLineItem` or a null `itemName` both fall back to the `none`
                // string.
                Text(
                    text = textString ?: stringResource(id = R.string.none),
                    color = iconTint,
                    style = NorletixTheme.typography.body1,
                )
            }

            Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = stringResource(R.string.cd_edit),
                modifier = Modifier.size(24.dp),
                tint = iconTint
            )
        }
    }
}
