package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

// Placeholder text shown in the empty notes field.
internal val notesPlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.fragment_work_order_sub_line_item_details_form_notes_hint), color = NorletixTheme.color.gray.gray300, style = NorletixTheme.typography.body1)
}

// Content of the delete button: minus icon followed by the delete label.
internal val deleteButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_minus_circle),
        contentDescription = stringResource(R.string.cd_minus_circle),
        tint = NorletixTheme.color.red.core
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(stringResource(R.string.fragment_work_order_line_item_details_form_delete), color = NorletixTheme.color.red.core)
}
