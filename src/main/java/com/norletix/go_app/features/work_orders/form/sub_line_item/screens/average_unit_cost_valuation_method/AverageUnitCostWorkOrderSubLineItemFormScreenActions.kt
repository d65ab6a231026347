/*
 * Adds the save action to the caller's row: a check icon button that sends the Save event to the
 * supplied onEvent handler. Its enabled flag and its icon tint are both derived from the same two
 * state flags, saveButtonEnabled and isLoading. As a result, the icon is drawn at 30% alpha in
 * exactly the cases where the button cannot be pressed.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun RowScope.AverageUnitCostWorkOrderSubLineItemFormScreenActions(
    state: AverageUnitCostWorkOrderSubLineItemFormScreenState,
    onEvent: (AverageUnitCostWorkOrderSubLineItemFormScreenEvent) -> Unit
) {
    // Example: saveButtonEnabled true and isLoading true gives enabled false, so Save cannot be
    // sent until loading ends.
    IconButton(
        onClick = {
            onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.Save)
        },
        modifier = Modifier
            .tag("save_button"),
        enabled = state.saveButtonEnabled && !state.isLoading,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = stringResource(id = R.string.cd_check_icon),
            modifier = Modifier.size(24.dp),
            tint = NorletixTheme.color.green.core.let { greenColor ->
                if (!state.saveButtonEnabled || state.isLoading) greenColor.copy(alpha = 0.3f) else greenColor
            },
        )
    }
}
