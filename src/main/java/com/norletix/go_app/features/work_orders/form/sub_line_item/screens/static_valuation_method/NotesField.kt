/*
 * Renders a labelled multi-line notes input bound to the description of the sub-line item being
 * edited. The field keeps no text of its own: each keystroke is sent as an UpdateNote event, and
 * the shown text changes only when the state passed back in carries the new description.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
@Suppress("FunctionName")
internal fun NotesField(
    state: StaticWorkOrderSubLineItemFormScreenState,
    onEvent: (StaticWorkOrderSubLineItemFormScreenEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
    ) {
        Text(
            text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_notes),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2
        )
        TextField(
            modifier = Modifier.fillMaxWidth(),
            value = state.editableSubLineItem.description ?: "",
            onValueChange = { onEvent(StaticWorkOrderSubLineItemFormScreenEvent.UpdateNote(it)) },
            placeholder = { Text(text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_notes)) },
            minLines = 5,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = NorletixTheme.color.paper,
                cursorColor = NorletixTheme.color.green.core,
                focusedIndicatorColor = NorletixTheme.color.white,
                unfocusedIndicatorColor = NorletixTheme.color.white
            )
        )
    }
}
