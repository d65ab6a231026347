/*
 * Shows the linked service of a sub-line item as a tappable row with a label, the service name and
 * an edit icon. The single canEditLinkedService flag in the screen state decides both whether the
 * row reacts to taps and how dark its value and icon are, so look and behaviour stay in step. A
 * tap only emits SelectLinkedService; picking the service is left to the event handler.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import androidx.compose.foundation.clickable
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

@Composable
@Suppress("FunctionName")
internal fun LinkedServiceRow(
    state: StaticWorkOrderSubLineItemFormScreenState,
    onEvent: (StaticWorkOrderSubLineItemFormScreenEvent) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(state.canEditLinkedService) { onEvent(StaticWorkOrderSubLineItemFormScreenEvent.SelectLinkedService) }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_linked_service),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body2,
            )
            Text(
                text = state.linkedLineItem?.itemName ?: stringResource(R.string.none),
                color = if (state.canEditLinkedService) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body1,
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = stringResource(R.string.cd_edit),
            tint = if (state.canEditLinkedService) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
            modifier = Modifier.size(24.dp)
        )
    }
}
