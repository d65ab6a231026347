/*
 * Draws the quantity and cost section of a work order sub line item form for the average unit cost
 * valuation method. Every value comes from one state snapshot, and the only output is an
 * UpdateQuantity event sent through onEvent when the stepper changes. From top to bottom it shows
 * a quantity row with a stock hint and a stepper, then optional default and average unit cost
 * rows, then the inventory sets list, and last an optional parts subtotal. The stepper shows
 * state.quantityForView, so an edit appears only when a new state carrying it is passed in.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.average_unit_cost_valuation_method

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLHorizontalTextField
import com.norletix.go_app.views.compose.FormStepper
import com.norletix.go_app.views.compose.InventorySets

/**
 * Holds the state and the callback so the screen can call an instance like a composable function
 * through invoke; it keeps no state of its own.
 */
internal class AverageUnitCostWorkOrderSubLineItemFormScreenContentLambda5(
    private val state: AverageUnitCostWorkOrderSubLineItemFormScreenState,
    private val onEvent: (event: AverageUnitCostWorkOrderSubLineItemFormScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp))
             Row(
                modifier = Modifier.padding(start = 16.dp, end = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight of 1f gives this column all the width the stepper does not need,
                // which keeps the stepper on the right edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_quantity),
                        style = NorletixTheme.typography.body1,
                        color = NorletixTheme.color.gray.gray900
                    )
                    // Reading the property into a local lets the final branch use location as
                    // non-null.
                    val location = state.location
                    // The checks run in order: a missing location comes first, then out of stock,
                    // then the available quantity. outOfStock is compared with true, so a null
                    // value is treated like false. For example, with a location set, outOfStock
                    // null and availableQuantity 5, the third branch shows the in-stock message
                    // with 5 formatted.
                    if (location == null) {
                        Text(
                            text = stringResource(R.string.select_location_for_quantity),
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.gray.gray600
                        )
                    } else if (state.outOfStock == true) {
                        Text(
                            text = stringResource(R.string.location_is_out_of_stock),
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.red.core
                        )
                    } else {
                        val availableQty = location.availableQuantity
                        // When the location has no available quantity, nothing appears under the
                        // quantity label.
                        if (availableQty != null) {
                            // The hint turns red only when state.exceededLocationQuantity is set,
                            // which matches the red border on the stepper below.
                            Text(
                                text = stringResource(R.string.location_has_in_stock, availableQty.toDouble().formatNumber()),
                                style = NorletixTheme.typography.body2,
                                color = if (state.exceededLocationQuantity) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray600
                            )
                        }
                    }
                }
                // The border turns red in the same two cases that turn the text red, out of stock
                // or exceeded quantity. Each step changes the value by 1.0, and canEditQuantity
                // can lock the control.
                FormStepper(
                    value = state.quantityForView,
                    onValueChange = { quantity -> onEvent(AverageUnitCostWorkOrderSubLineItemFormScreenEvent.UpdateQuantity(quantity = quantity)) },
                    step = 1.0,
                    textStyle = NorletixTheme.typography.body1,
                    borderColor = if (state.outOfStock == true || state.exceededLocationQuantity) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray100,
                    enabled = state.canEditQuantity
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // canViewCosts hides both unit cost rows and the subtotal, but the inventory sets list
            // below is shown either way.
            if (state.canViewCosts) {
                // Each cost row brings its own divider, so a missing cost leaves no empty divider
                // behind.
                val unitCost = state.editableInventorySet.part?.unitCost
                if (unitCost != null) {
                    FLDivider()
                    FLHorizontalTextField(
                        label = stringResource(R.string.default_unit_cost),
                        value = unitCost.toCurrencyString(currencySymbol = state.currencySymbol),
                        labelTextColor = NorletixTheme.color.gray.gray600
                    )
                }
                // The average cost comes from the selected location, so this row stays hidden
                // until a location with a cost is chosen.
                val averageUnitCost = state.location?.averageUnitCost
                if (averageUnitCost != null) {
                    FLDivider()
                    FLHorizontalTextField(
                        label = stringResource(R.string.average_unit_cost),
                        value = averageUnitCost.toCurrencyString(currencySymbol = state.currencySymbol),
                        labelTextColor = NorletixTheme.color.gray.gray600,
                        labelSmallText = state.availableQuantityUpdatedAtFormatted?.let {
                            stringResource(R.string.as_of_date_template, it)
                        }
                    )
                }
            }
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The inventory sets list takes the currency symbol as its label text.
                InventorySets(
                    items = state.visibleInventorySets,
                    isReadOnly = state.canViewCosts,
                    label = state.currencySymbol
                )
            }
            if (state.canViewCosts) {
                Spacer(modifier = Modifier.height(12.dp))
                FLDivider(modifier = Modifier.padding(end = 16.dp))
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // If state.currencySymbol is null, the subtotal label falls back to "$"
                        // for its format argument.
                        Text(
                            text = stringResource(
                                R.string.fragment_work_order_sub_line_item_details_form_parts_subtotal,
                                state.currencySymbol ?: "$"
                            ),
                            style = NorletixTheme.typography.body1,
                            color = NorletixTheme.color.gray.gray900
                        )
                        Text(
                            text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_automatically_calculated),
                            style = NorletixTheme.typography.body2,
                            color = NorletixTheme.color.gray.gray600
                        )
                    }
                    // The subtotal is read from the editable inventory set, not from the visible
                    // sets list, and it is tagged "subtotal" so it can be looked up by that name.
                    Text(
                        text = state.editableInventorySet.subTotal.toCurrencyString(currencySymbol = state.currencySymbol),
                        modifier = Modifier.tag("subtotal"),
                        style = NorletixTheme.typography.body1,
                        color = NorletixTheme.color.gray.gray300
                    )
                }
            }
            // This bottom spacer is always drawn, even when the subtotal block is hidden.
            Spacer(modifier = Modifier.height(12.dp))
        }
        return Unit
    }
}
