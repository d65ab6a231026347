/*
 * Shows a notes label above a multi-line text field bound to
 * `state.editableInventorySet.description`. The field keeps no local text state. Each edit is sent
 * up as an `UpdateNote` event, and the shown text is whatever the supplied state currently holds.
 * So typing appears only once the caller recomposes this content with updated state.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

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

internal class NotesFieldContent(
    private val state: LifoFifoWorkOrderSubLineItemFormScreenState,
    private val onEvent: (LifoFifoWorkOrderSubLineItemFormScreenEvent) -> Unit
) : @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_notes),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = NorletixTheme.color.gray.gray600,
                style = NorletixTheme.typography.body2,
            )
            // A null description is shown as empty text, which also lets the placeholder appear.
            TextField(
                value = state.editableInventorySet.description ?: "",
                onValueChange = {  onEvent(
                    LifoFifoWorkOrderSubLineItemFormScreenEvent.UpdateNote(
                        it
                    )
                ) },
                placeholder = {
                    Text(text = stringResource(R.string.fragment_work_order_sub_line_item_details_tap_to_enter))
                },
                minLines = 5,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = NorletixTheme.color.white,
                    cursorColor = NorletixTheme.color.green.core,
                    focusedIndicatorColor = NorletixTheme.color.white,
                    unfocusedIndicatorColor = NorletixTheme.color.white
                ),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
