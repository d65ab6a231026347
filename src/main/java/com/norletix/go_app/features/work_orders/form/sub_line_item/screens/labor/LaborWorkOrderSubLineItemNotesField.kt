/*
 * Draws the labor line item's notes section, which is a gray label above a multi-line text field
 * bound to the item's description. The field keeps no text state of its own: each keystroke is
 * sent as an UpdateNote event, and the shown text only changes once the caller passes in a new
 * state with the updated description.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun LaborWorkOrderSubLineItemNotesField(
    state: LaborWorkOrderSubLineItemFormScreenState,
    onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit,
    ) {
    val colors = NorletixTheme.color
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same string resource serves as both this label and the field's placeholder.
        Text(
            text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_notes),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colors.gray.gray600,
            style = NorletixTheme.typography.body2,
        )
        // A null description is shown as an empty string, so the placeholder appears. minLines = 5
        // keeps the field at least five lines tall even when it is empty. Both indicator colors
        // are white, so the underline looks the same whether the field is focused or not.
        TextField(
            value = state.editableSubLineItem.description.orEmpty(),
            onValueChange = { onEvent(LaborWorkOrderSubLineItemFormScreenEvent.UpdateNote(it)) },
            placeholder = {
                Text(text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_notes))
            },
            minLines = 5,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = NorletixTheme.color.paper,
                cursorColor = NorletixTheme.color.green.core,
                focusedIndicatorColor = NorletixTheme.color.white,
                unfocusedIndicatorColor = NorletixTheme.color.white,
            )
        )
    }
}
