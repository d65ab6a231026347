/*
 * Renders the full-width part-location row of the average-unit-cost sub-line-item form. Everything
 * shown comes from the state fixed at construction, and taps leave only through onEvent as
 * SelectPartLocation. Because state is a val, the row can only change when it is built again with
 * a new state. The editable flag drives both whether the row accepts taps and how its text and
 * icon are coloured.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.makeRequiredLabel
import com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.components.PartLocationText
import com.norletix.go_app.theme.NorletixTheme

/**
 * Holds one state snapshot and one callback, and invoke() is the composable entry point, so
 * callers draw the row by calling the instance directly.
 */
class AverageUnitCostWorkOrderSubLineItemFormScreenContentSlot4(
    private val state: AverageUnitCostWorkOrderSubLineItemFormScreenState,
    private val onEvent: (AverageUnitCostWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The whole row is the tap target. When canEditPartLocation is false, clickable is
        // disabled and no event is sent.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = state.canEditPartLocation) {
                    onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.SelectPartLocation)
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the column all the width left after the 24dp icon, which keeps the
            // icon at the trailing edge.
            Column(modifier = Modifier.weight(1f)) {
                // The label turns red only when locationEmptyButIsRequired is true. Otherwise it
                // stays gray600 whatever the edit permission.
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.fragment_work_order_sub_line_item_details_form_inventory_adjustment))
                        // makeRequiredLabel runs on the builder after the resource text is
                        // appended, so anything it adds follows the label.
                        makeRequiredLabel()
                    },
                    color = if (state.locationEmptyButIsRequired) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray600,
                    style = NorletixTheme.typography.body2,
                )

                // A location without a name shows nothing; only a missing location shows "none".
                state.location?.let { location ->
                    location.name?.let {
                        PartLocationText(
                            name = it,
                            quantity = if (state.hasPartsTrackingModule) {
                                // The available quantity is passed only with
                                // hasPartsTrackingModule. Without that module, a location with 5
                                // available still gets null here.
                                location.availableQuantity
                            } else {
                                null
                            },
                            highlighted = state.canEditPartLocation,
                            outOfStock = state.outOfStock,
                        )
                    }
                    // The outer lambda must end in Unit. name?.let yields null when name is null,
                    // and that null would otherwise reach the elvis and show "none" for a location
                    // that exists.
                    Unit
                } ?: run {
                    // This branch is reached only when state.location itself is null. Its colour
                    // follows canEditPartLocation, like the icon.
                    Text(
                        text = stringResource(R.string.none),
                        color = if (state.canEditPartLocation) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body1,
                    )
                }
            }

            // The icon has no click handler of its own, so taps on it go to the row's clickable.
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = stringResource(id = R.string.cd_edit),
                tint = if (state.canEditPartLocation) NorletixTheme.color.gray.gray900 else NorletixTheme.color.gray.gray600,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
