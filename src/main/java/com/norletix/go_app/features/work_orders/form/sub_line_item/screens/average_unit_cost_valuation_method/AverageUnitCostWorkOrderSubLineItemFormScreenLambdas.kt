/*
 * Holds two stateless composable lambdas for the average unit cost sub-line-item form: a gray
 * notes hint and the icon-plus-label content of a red delete button. Both read their strings,
 * drawables, colors and typography when they are composed, so they only run inside a composable
 * that invokes them as slot content.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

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

internal val notesHintText = @Composable {
    Text(
        text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_notes_hint),
        color = NorletixTheme.color.gray.gray300,
        style = NorletixTheme.typography.body1,
    )
}

/**
 * The RowScope receiver lets this be passed as a row-scoped button content; the 8.dp spacer
 * separates icon and label, which share the red core tint.
 */
internal val deleteTextButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_minus_circle),
        contentDescription = stringResource(R.string.cd_minus_circle),
        tint = NorletixTheme.color.red.core,
    )

    Spacer(modifier = Modifier.width(8.dp))

    Text(
        text = stringResource(R.string.fragment_work_order_line_item_details_form_delete),
        color = NorletixTheme.color.red.core
    )
}
