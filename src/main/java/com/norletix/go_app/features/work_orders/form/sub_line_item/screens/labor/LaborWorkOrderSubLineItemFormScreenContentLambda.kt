/*
 * Renders the labor sub-line-item form from an immutable state object and sends user input upward
 * through onEvent without changing any state itself. The hours row is always shown, with an
 * optional expected-hours hint and a stepper. The rate field, divider and computed subtotal appear
 * only when the state allows viewing costs. Edits to hours and rate go out as events, so the
 * caller must supply a new state before the fields change on screen.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.labor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go_app.R
import com.norletix.go_app.extensions.clickableIf
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FormStepper
import com.norletix.go_app.views.compose.transformations.DecimalFormatter
import com.norletix.go_app.views.compose.transformations.DecimalInputVisualTransformation

/**
 * Stateless composable: the shown values, such as hoursForView and unitCostForView, are read
 * straight from state, so an edit becomes visible only when the caller recomposes with updated
 * state.
 */
@Composable
fun LaborWorkOrderSubLineItemFormScreenContentLambda(
    state: LaborWorkOrderSubLineItemFormScreenState,
    onEvent: (LaborWorkOrderSubLineItemFormScreenEvent) -> Unit,
) {
    // The outer column sets only start and vertical padding; each row adds its own end padding,
    // 8dp for the hours row and 16dp for the cost rows.
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Row(
            modifier = Modifier.padding(end = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_hours),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1,
                )

                // The hint renders only when expectedHours is non-null and showExpectedLaborHours
                // is true; otherwise takeIf yields null and the Text is skipped. The value is
                // turned into a Double before formatNumber is applied.
                state.expectedHours?.takeIf { state.showExpectedLaborHours }?.let { expectedHours ->
                    Text(
                        text =
                            stringResource(
                                R.string.expected_hours,
                                expectedHours
                                    .toDouble()
                                    .formatNumber(),
                            ),
                        color = if (state.expectedHoursExceeded == true) NorletixTheme.color.yellow.yellow900 else NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2,
                    )
                }
            }

            // The clickable condition is the negation of canEditHours, so taps are meant to report
            // TappedDisabledHours only while the stepper is disabled. This lets the caller react
            // to a tap on a read-only hours value.
            Box(
                modifier =
                    Modifier.clickableIf(!state.canEditHours) {
                        onEvent(LaborWorkOrderSubLineItemFormScreenEvent.TappedDisabledHours)
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // Each step changes hours by 0.25, for example from 1.5 to 1.75. The new value is
                // sent as UpdateHours rather than kept here. The border turns yellow under the
                // same explicit-true rule as the hint.
                FormStepper(
                    value = state.hoursForView,
                    onValueChange = {
                        onEvent(LaborWorkOrderSubLineItemFormScreenEvent.UpdateHours(it))
                    },
                    step = 0.25,
                    textStyle = NorletixTheme.typography.body1,
                    borderColor =
                        if (state.expectedHoursExceeded == true) {
                            NorletixTheme.color.yellow.yellow900
                        } else {
                            NorletixTheme.color.gray.gray100
                        },
                    enabled = state.canEditHours,
                )
            }
        }

        // The rate row, divider and subtotal are all gated by canViewCosts; without it, only the
        // hours row and the trailing spacer render.
        if (state.canViewCosts) {
            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.padding(end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label falls back to "$" when currencySymbol is null, while the subtotal
                // below passes the nullable symbol on unchanged.
                Text(
                    text =
                        stringResource(
                            R.string.fragment_work_order_sub_line_item_details_form_hourly_rate,
                            state.currencySymbol ?: "$",
                        ),
                    modifier = Modifier.weight(1f),
                    color = NorletixTheme.color.gray.gray900,
                    style = NorletixTheme.typography.body1,
                )

                // A new formatter is created on every recomposition. The same instance both cleans
                // typed text and backs the visual transformation, so stored and displayed text
                // follow one set of rules.
                val decimalFormatter = DecimalFormatter()
                // Typed text is cleaned before it is sent as UpdateUnitCost, and the field only
                // shows state.unitCostForView. Editing also requires canEditRate, which is
                // separate from canViewCosts, so a rate can be visible but read-only.
                BasicTextField(
                    value = state.unitCostForView,
                    onValueChange = {
                        val cleanedText = decimalFormatter.cleanup(it)
                        onEvent(LaborWorkOrderSubLineItemFormScreenEvent.UpdateUnitCost(cleanedText))
                    },
                    singleLine = true,
                    textStyle =
                        LocalTextStyle.current.copy(
                            color = NorletixTheme.color.pencilOnPaper,
                            textAlign = TextAlign.Right,
                        ),
                    enabled = state.canEditRate,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    visualTransformation = DecimalInputVisualTransformation(decimalFormatter),
                    cursorBrush = SolidColor(NorletixTheme.color.green.core),
                )
            }
            Spacer(modifier = Modifier.height(12.dp))

            FLDivider(modifier = Modifier.padding(end = 16.dp))

            Spacer(modifier = Modifier.height(12.dp))
            Row(
                modifier = Modifier.padding(end = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.fragment_work_order_sub_line_item_details_form_labor_subtotal),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1,
                    )
                    Text(
                        text =
                            stringResource(
                                R.string.fragment_work_order_sub_line_item_details_form_automatically_calculated,
                            ),
                        color = NorletixTheme.color.gray.gray600,
                        style = NorletixTheme.typography.body2,
                    )
                }
                // The subtotal comes from editableSubLineItem.subtotal(), not from the hours and
                // rate display strings. It therefore reflects whatever values the caller has
                // already applied to the item.
                Text(
                    text = state.editableSubLineItem.subtotal().toCurrencyString(state.currencySymbol),
                    modifier = Modifier.tag("subtotal"),
                    color = NorletixTheme.color.gray.gray300,
                    style = NorletixTheme.typography.body1,
                )
            }
        }

        // The closing spacer sits outside the canViewCosts block, so it renders in both layouts.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
