/*
 * Draws the quantity and cost part of an edit form for a sub-line item valued by a static method,
 * as Compose UI built from a read-only state. The class holds that state and an onEvent callback.
 * invoke lays out a quantity row with a location hint and a stepper. Only when state.canViewCosts
 * is true does it add a unit cost field and a computed subtotal. Edits go out as UpdateQuantity or
 * UpdateUnitCost events. Nothing is stored locally, so typed input appears only after the caller
 * passes in a new state.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.compose.wrappers.basicTextField

import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FormStepper
import com.norletix.go_app.views.compose.transformations.DecimalFormatter
import com.norletix.go_app.views.compose.transformations.DecimalInputVisualTransformation

/**
 * Holds one snapshot of screen state plus the event sink; a new instance (or new state) is needed
 * for the UI to reflect changes.
 */
internal class StaticWorkOrderSubLineItemFormScreenContentLambda(
    private val state: StaticWorkOrderSubLineItemFormScreenState,
    private val onEvent: (StaticWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    /**
     * Must be called from a composition, since it uses remember and stringResource.
     */
    @Composable
    fun invoke() {
        // remember keyed on onEvent keeps one lambda instance across recompositions, so
        // FormStepper gets a stable callback until the caller supplies a different onEvent.
        val onQuantityChanged = remember(onEvent) {
            { value: String ->
                onEvent(StaticWorkOrderSubLineItemFormScreenEvent.UpdateQuantity(value))
            }
        }

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(end = 8.dp),
                Arrangement.Start,
                Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        stringResource(R.string.fragment_work_order_sub_line_item_details_form_quantity),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1
                    )
                    // The hint follows a fixed order: no location wins first, then out of stock,
                    // then the available count. Comparing outOfStock with true makes a null value
                    // behave like false.
                    if (state.location == null) {
                        Text(
                            stringResource(R.string.select_location_for_quantity),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2
                        )
                    } else if (state.outOfStock == true) {
                        Text(
                            stringResource(R.string.location_is_out_of_stock),
                            color = NorletixTheme.color.red.core,
                            style = NorletixTheme.typography.body2
                        )
                    } else {
                        // If the location has no availableQuantity, the hint line is left out
                        // entirely. The count turns red once exceededLocationQuantity is set, so
                        // the same text serves as both info and warning.
                        state.location?.availableQuantity?.let { quantity ->
                            val locationInStockText = stringResource(
                                R.string.location_has_in_stock,
                                quantity.toDouble().formatNumber()
                            )
                            Text(
                                locationInStockText,
                                color = if (state.exceededLocationQuantity) NorletixTheme.color.red.core else NorletixTheme.color.gray.gray600,
                                style = NorletixTheme.typography.body2
                            )
                        }
                    }
                }

                // The stepper shows the preformatted quantityForView string. Its text turns red
                // under the same two conditions that colour the hint red: out of stock or exceeded
                // location quantity.
                FormStepper(
                    value = state.quantityForView,
                    onValueChange = onQuantityChanged,
                    textStyle = NorletixTheme.typography.body1.copy(
                        color = if (state.outOfStock == true || state.exceededLocationQuantity) {
                            NorletixTheme.color.red.core
                        } else {
                            NorletixTheme.color.gray.gray100
                        }
                    ),
                    tag = "quantity"
                )
            }
            if (state.canViewCosts) {
                // The "$" fallback applies only to the two labels below. The subtotal passes the
                // raw, possibly null, state.currencySymbol to toCurrencyString, so the two may
                // differ when no symbol is set.
                val currencySymbol = state.currencySymbol ?: "$"

                Spacer(Modifier.height(12.dp))

                Row(
                    modifier = Modifier.padding(end = 16.dp),
                    Arrangement.Start,
                    Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(
                            R.string.fragment_work_order_sub_line_item_details_form_unit_cost,
                            currencySymbol
                        ),
                        modifier = Modifier.weight(1f),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1,
                    )

                    // One formatter instance both cleans each edit before it is sent and drives
                    // the visual transformation of the field. This keeps the sent value and the
                    // displayed text under the same formatting rules.
                    val decimalFormatter = DecimalFormatter()
                    // The raw text is passed through cleanup before UpdateUnitCost is raised, so
                    // the event carries the cleaned string rather than exactly what was typed.
                    val onUnitCostChanged = remember(decimalFormatter, onEvent) {
                        { value: String ->
                            onEvent(StaticWorkOrderSubLineItemFormScreenEvent.UpdateUnitCost(decimalFormatter.cleanup(value)))
                        }
                    }

                    // The field is fully controlled by unitCostForView. If the event handler does
                    // not write the edit back into state, keystrokes vanish on the next
                    // recomposition. A decimal keyboard is requested, and the text is
                    // right-aligned to line up with the subtotal below.
                    basicTextField(
                        modifier = Modifier.tag("unit_cost"),
                        value = state.unitCostForView,
                        onValueChange = onUnitCostChanged,
                        singleLine = true,
                        visualTransformation = DecimalInputVisualTransformation(decimalFormatter),
                        textStyle = LocalTextStyle.current.copy(
                            color = NorletixTheme.color.pencilOnPaper,
                            textAlign = TextAlign.Right,
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                        ),
                        cursorBrush = SolidColor(NorletixTheme.color.green.core)
                    )
                }

                Spacer(Modifier.height(12.dp))

                FLDivider(modifier = Modifier.padding(end = 16.dp))

                Spacer(Modifier.height(12.dp))

                // Subtotal
                Row(
                    modifier = Modifier.padding(end = 16.dp),
                    Arrangement.Start,
                    Alignment.CenterVertically,
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        Arrangement.Top,
                        Alignment.Start,
                    ) {
                        Text(
                            stringResource(
                                R.string.fragment_work_order_sub_line_item_details_form_parts_subtotal,
                                currencySymbol
                            ),
                            color = NorletixTheme.color.gray.gray900,
                            style = NorletixTheme.typography.body1,
                        )
                        Text(
                            stringResource(R.string.fragment_work_order_sub_line_item_details_form_automatically_calculated),
                            color = NorletixTheme.color.gray.gray600,
                            style = NorletixTheme.typography.body2,
                        )
                    }
                    // The subtotal comes from editableSubLineItem.subtotal(), not from the field
                    // strings on screen. It only changes after the events above have updated that
                    // item in a new state. It is shown read-only in a muted colour.
                    Text(
                        modifier = Modifier.tag("subtotal"),
                        text = state.editableSubLineItem.subtotal()
                            .toCurrencyString(state.currencySymbol),
                        color = NorletixTheme.color.gray.gray300,
                        style = NorletixTheme.typography.body1,
                    )
                }
            }
        }
    }
}
