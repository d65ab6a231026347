/*
 * Renders the linked-service row of the labor sub line item form: a gray label, the linked item's
 * name and an edit icon. `state.canEditLinkedService` controls two things together. It decides
 * whether tapping the row sends `SelectLinkedService` to `onEvent`, and it decides whether the
 * name and the icon use the dark or the dimmed gray.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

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

class LinkedServiceRow(
    private val state: LaborWorkOrderSubLineItemFormScreenState,
    private val onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {

    @Composable
    fun Content() {
        val canEditLinkedService = state.canEditLinkedService
        // The name text and the edit icon share this color, so they dim together when editing is
        // off. The label above always stays gray600.
        val color = if (canEditLinkedService) {
            NorletixTheme.color.gray.gray900
        } else {
            NorletixTheme.color.gray.gray600
        }
        // Because `clickable` comes before `padding`, the whole row, including its 16dp inset,
        // takes taps. With `enabled` false, taps do nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = canEditLinkedService) {
                    onEvent.invoke(LaborWorkOrderSubLineItemFormScreenEvent.SelectLinkedService)
                }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `weight(1f)` gives the text column all the width left after the 24dp icon, which
            // pushes the icon to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(
                        R.string.fragment_work_order_sub_line_item_details_form_linked_service,
                    ),
                    style = NorletixTheme.typography.body2,
                    color = NorletixTheme.color.gray.gray600,
                )
                // When no linked line item is set, the `none` string resource is shown in place of
                // an item name.
                Text(
                    text = state.linkedLineItem?.itemName ?: stringResource(R.string.none),
                    style = NorletixTheme.typography.body1,
                    color = color,
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = stringResource(R.string.cd_edit),
                modifier = Modifier.size(24.dp),
                tint = color,
            )
        }
    }
}
