/*
 * Renders the full-width linked-service row of the average-unit-cost sub-line-item form. It shows
 * the item name of state.linkedLineItem, or a none placeholder when there is none. Taps are
 * forwarded as SelectLinkedService through onEvent. Because the state is fixed at construction,
 * any change to the row needs a new instance.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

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

class AverageUnitCostWorkOrderSubLineItemFormScreenContentSlot6(
    private val state: AverageUnitCostWorkOrderSubLineItemFormScreenState,
    private val onEvent: (AverageUnitCostWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Taps are accepted only while canEditLinkedService is true. The same flag greys the value
        // and icon, so the clickable state and the colours stay in step.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = state.canEditLinkedService) {
                    onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.SelectLinkedService)
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {

                // Unlike the part-location row, this label carries no required marker and keeps
                // one colour in every state.
                Text(
                    text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_linked_service),
                    color = NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2,
                )

                // none holds the item name when one exists. It falls back to the none string both
                // when linkedLineItem is null and when linkedLineItem exists but its itemName is
                // null.
                val none = state.linkedLineItem?.itemName ?: stringResource(R.string.none)

                Text(
                    text = none,
                    color = if (state.canEditLinkedService) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body1,
                )

            }
            // The icon is decorative only: taps on it are handled by the row's clickable, and its
            // tint mirrors canEditLinkedService.
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = stringResource(id = R.string.cd_edit),
                tint = if (state.canEditLinkedService) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
