/*
 * Draws one step of a sub-line item form under a LIFO/FIFO valuation method as Compose UI. It
 * shows a quantity row with a stock message and a stepper, then a unit cost section built from
 * inventory sets, and, only when costs may be viewed, a computed parts subtotal. Every value shown
 * is read from the state object given at construction. The only output is an UpdateQuantity event
 * sent through onEvent when the stepper changes, so the caller must supply fresh state for the
 * screen to reflect the edit.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.lifo_fifo_valuation_method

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
import com.norletix.go_app.views.compose.FormStepper
import com.norletix.go_app.views.compose.InventorySets

/**
 * Holds the state and event callback fixed for the instance, so a new state needs a new instance
 * or a recomposition with one.
 */
internal class LifoFifoWorkOrderSubLineItemFormScreenContent5(
    private val state: LifoFifoWorkOrderSubLineItemFormScreenState,
    private val onEvent: (LifoFifoWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {

    /**
     * Because invoke is an operator, callers render the content by calling the instance itself, as
     * in content(), from inside another composable.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val theme = NorletixTheme
            Row(
                modifier = Modifier
                    .padding(end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A weight of 1f lets the label column take all width the stepper does not use,
                // which pushes the stepper to the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.fragment_work_order_sub_line_item_details_form_quantity),
                        color = theme.color.gray.gray900,
                        style = theme.typography.body1,
                    )

                    // Picks one of three messages: a prompt when no location is chosen, an
                    // out-of-stock warning, or the available quantity.
                    if (state.location == null) {
                        Text(
                            text = stringResource(R.string.select_location_for_quantity),
                            color = theme.color.gray.gray600,
                            style = theme.typography.body2,
                        )
                    } else {
                        // outOfStock is a nullable Boolean, so the comparison with true sends both
                        // null and false to the available-quantity branch.
                        if (state.outOfStock == true) {
                            Text(
                                text = stringResource(R.string.location_is_out_of_stock),
                                color = theme.color.red.core,
                                style = theme.typography.body2,
                            )
                        } else {
                            // When the location has no availableQuantity, this let is skipped and
                            // no stock line appears under the label.
                            state.location?.availableQuantity?.let {
                                // Exceeding the location's quantity turns the stock text red,
                                // matching the stepper border below.
                                val color = if (state.exceededLocationQuantity) {
                                    theme.color.red.core
                                } else {
                                    theme.color.gray.gray600
                                }

                                // The quantity is converted to Double before formatNumber, so an
                                // integer count such as 5 becomes 5.0 and is then shaped by that
                                // formatter.
                                Text(
                                    text = stringResource(
                                        R.string.location_has_in_stock,
                                        it.toDouble().formatNumber()
                                    ),
                                    color = color,
                                    style = theme.typography.body2,
                                )
                            }
                        }
                    }
                }

                // The shown value comes from state.quantityForView rather than local state, so a
                // press of the stepper changes the screen only after the handler of UpdateQuantity
                // produces new state.
                FormStepper(
                    value = state.quantityForView,
                    onValueChange = { onEvent(LifoFifoWorkOrderSubLineItemFormScreenEvent.UpdateQuantity(it)) },
                    step = 1.0,
                    textStyle = NorletixTheme.typography.body1,
                    borderColor = if (state.outOfStock == true || state.exceededLocationQuantity) {
                        theme.color.red.core
                    } else {
                        theme.color.gray.gray100
                    },
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Column(
                modifier = Modifier
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null currencySymbol falls back to "$" in this heading and in the subtotal
                // heading.
                Text(
                    text = stringResource(
                        id = R.string.fragment_work_order_sub_line_item_details_form_unit_cost,
                        state.currencySymbol ?: "$",
                    ),
                    color = theme.color.gray.gray900,
                    style = theme.typography.body1,
                )

                // label gets currencySymbol as it is, with no "$" fallback, so it may be null
                // here.
                InventorySets(
                    items = state.visibleInventorySets,
                    isReadOnly = state.canViewCosts,
                    label = state.currencySymbol,
                )
            }

            // The divider, subtotal heading and amount are all skipped when costs cannot be
            // viewed, leaving the inventory sets as the last element.
            if (state.canViewCosts) {
                Spacer(modifier = Modifier.height(12.dp))

                FLDivider(modifier = Modifier.padding(end = 16.dp))

                Spacer(modifier = Modifier.height(12.dp))

                Row(
                    modifier = Modifier
                        .padding(end = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(
                                R.string.fragment_work_order_sub_line_item_details_form_parts_subtotal,
                                state.currencySymbol ?: "$",
                            ),
                            color = theme.color.gray.gray900,
                            style = theme.typography.body1,
                        )
                        Text(
                            text = stringResource(id = R.string.fragment_work_order_sub_line_item_details_form_automatically_calculated),
                            color = theme.color.gray.gray600,
                            style = theme.typography.body2,
                        )
                    }

                    // The amount is read from editableInventorySet.subTotal and formatted with the
                    // raw currencySymbol, and the tag extension marks the text with "subtotal" so
                    // it can be found by that name.
                    Text(
                        text = state.editableInventorySet.subTotal.toCurrencyString(state.currencySymbol),
                        modifier = Modifier.tag("subtotal"),
                        color = theme.color.gray.gray300,
                        style = theme.typography.body1,
                    )
                }
            }
        }

    }
}
