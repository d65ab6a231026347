/*
 * Renders a full-width, horizontally centered text button with red text that, when tapped, sends a
 * new Delete event to the labor sub-line-item form's event handler, which decides what deleting
 * does.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun ColumnScope.LaborWorkOrderSubLineItemDeleteButton(onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit) {
    TextButton(
        onClick = { onEvent(LaborWorkOrderSubLineItemFormScreenEvent.Delete()) },
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        contentPadding = PaddingValues(vertical = 12.dp),
    ) {
        Text(
            text = stringResource(R.string.fragment_parts_order_sub_line_item_details_form_delete_line_item),
            color = NorletixTheme.color.red.core,
        )
    }
}
