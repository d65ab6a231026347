/*
 * Renders a full-width text button that, when tapped, reports a Delete event to the form's event
 * handler; it holds no state and leaves the deletion itself to whoever handles the event.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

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

@Composable
@Suppress("FunctionName")
internal fun ColumnScope.DeleteButton(onEvent: (StaticWorkOrderSubLineItemFormScreenEvent) -> Unit) {
    TextButton(
        onClick = { onEvent(StaticWorkOrderSubLineItemFormScreenEvent.Delete()) },
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.CenterHorizontally),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 12.dp)
    ) {
        Text(
            text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_delete)
        )
    }
}
