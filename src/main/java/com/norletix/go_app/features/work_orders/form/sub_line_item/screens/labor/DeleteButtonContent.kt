/*
 * Supplies the inner content of a delete button as a RowScope extension, so it can only be called
 * inside a Row-based slot such as a button's content lambda, where its children are laid out side
 * by side.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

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
 * Content of the delete text button: a red minus-circle icon followed by the red delete label.
 */
@Composable
fun RowScope.DeleteButtonContent() {
    // The icon and the label both use the theme's core red.
    Icon(
        painter = painterResource(R.drawable.ic_minus_circle),
        contentDescription = stringResource(R.string.cd_minus_circle),
        tint = NorletixTheme.color.red.core,
    )
    // This 8dp gap keeps the icon and the label from touching.
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(R.string.fragment_work_order_line_item_details_form_delete),
        color = NorletixTheme.color.red.core,
    )
}
