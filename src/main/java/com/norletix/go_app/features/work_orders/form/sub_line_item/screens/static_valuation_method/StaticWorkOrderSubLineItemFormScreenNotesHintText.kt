/*
 * Shows the fixed hint for the notes field in the theme's gray300 color and body1 style; with no
 * parameters, its text and look come only from resources and the theme.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun StaticWorkOrderSubLineItemFormScreenNotesHintText() {
    Text(
        text = stringResource(id = R.string.fragment_work_order_sub_line_item_details_form_notes_hint),
        color = NorletixTheme.color.gray.gray300,
        style = NorletixTheme.typography.body1
    )
}
