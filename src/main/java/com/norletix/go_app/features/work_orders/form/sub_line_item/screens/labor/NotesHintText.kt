/*
 * Renders a fixed, stateless hint string for a notes field, read from resources so it follows the
 * device locale.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Hint text for the notes field, in muted styling (gray300, body1).
 */
@Composable
fun NotesHintText() {
    // Colour and style come only from the theme, so changing the theme restyles this hint.
    Text(
        text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_notes_hint),
        color = NorletixTheme.color.gray.gray300,
        style = NorletixTheme.typography.body1,
    )
}
