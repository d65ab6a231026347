/*
 * Shows a labelled, multi-line notes input for the inventory set being edited. It keeps no text
 * state of its own: the value comes from the screen state, and each keystroke is sent up as an
 * UpdateNote event. The caller must feed the updated state back, or the typed text will not
 * appear. The label and the placeholder use the same string resource.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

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
fun AverageUnitCostNotesField(
    state: AverageUnitCostWorkOrderSubLineItemFormScreenState,
    onEvent: (AverageUnitCostWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    // Vertical padding is applied to the whole column, while horizontal padding is set only on the
    // label.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.fragment_work_order_sub_line_item_details_form_notes),
            color = NorletixTheme.color.gray.gray600,
            style = NorletixTheme.typography.body2,
        )

        // A null description is shown as an empty field, so typing "a" into it sends
        // UpdateNote("a").
        val description = state.editableInventorySet.description.orEmpty()
        // The white indicator colours on a white background hide the underline in both the focused
        // and unfocused states. minLines keeps the field at least five lines tall even when it is
        // empty.
        TextField(
            value = description,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = NorletixTheme.color.white,
                focusedIndicatorColor = NorletixTheme.color.white,
                unfocusedIndicatorColor = NorletixTheme.color.white,
                cursorColor = NorletixTheme.color.green.core,
            ),
            onValueChange = { editedDescription ->
                onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.UpdateNote(editedDescription))
            },
            placeholder = {
                Text(text = stringResource(id = R.string.fragment_work_order_sub_line_item_details_form_notes))
            },
            minLines = 5,
        )
    }
}
