/*
 * Shows the given sub line items as a top-aligned column with one PartSetRow per item, each padded
 * 16dp from the content above it.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.PartSetRow
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem

@Composable
fun InventorySets(items: List<WorkOrderSubLineItem>, isReadOnly: Boolean, label: String?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Row numbers start at 1, so the third item (index 2) gets 3; isReadOnly and label reach
        // every row unchanged.
        items.forEachIndexed { index, part ->
            PartSetRow(
                Modifier.padding(top = 16.dp),
                part,
                index + 1,
                isReadOnly,
                label
            )
        }
    }
}
