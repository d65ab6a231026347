/*
 * Draws the inside of a delete button as a red minus-circle icon followed by a red delete label,
 * with both using the theme's core red.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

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

/**
 * As a RowScope extension it can only be called inside a Row-like scope, such as a button's
 * content lambda, which places the icon and the label side by side.
 */
@Composable
fun RowScope.StaticWorkOrderSubLineItemFormScreenDeleteButtonContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_minus_circle),
        contentDescription = stringResource(id = R.string.cd_minus_circle),
        tint = NorletixTheme.color.red.core
    )
    // The width gap keeps the label 8 dp clear of the icon along the row.
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(id = R.string.fragment_work_order_line_item_details_form_delete),
        color = NorletixTheme.color.red.core
    )
}
