/*
 * Draws the tappable part-location row of the sub-line-item form. The label, its color, the
 * location text and the quantity all come from the screen state passed in. A tap anywhere on the
 * row sends SelectPartLocation through onEvent. The class implements a composable function type,
 * so an instance can stand in for a content lambda.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.static_valuation_method

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

internal class PartLocationRowContent(
    private val onEvent: (StaticWorkOrderSubLineItemFormScreenEvent) -> Unit,
    private val state: StaticWorkOrderSubLineItemFormScreenState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because clickable comes before padding in the chain, the 16 dp padding lies inside the
        // click area. A tap on the row's edge still sends the event.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            onEvent(StaticWorkOrderSubLineItemFormScreenEvent.SelectPartLocation)
                        },
                    ).padding(all = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f makes the text column take all the width the edit icon leaves. That keeps
            // the icon at the row's end, whatever the text length.
            androidx.compose.foundation.layout.Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val string =
                    buildAnnotatedString {
                        append(
                            stringResource(
                                R.string.fragment_work_order_sub_line_item_details_form_inventory_adjustment,
                            ),
                        )
                        // The required marker is added only when the state says a location is
                        // required. With no requirement the label is the plain resource text.
                        if (state.locationIsRequired) {
                            makeRequiredLabel()
                        }
                    }
                // The label turns red only when a location is required but none is set. In every
                // other case it stays gray600, even when the location is required and already
                // chosen.
                val color =
                    when (state.locationEmptyButIsRequired) {
                        true -> NorletixTheme.color.red.core
                        false -> NorletixTheme.color.gray.gray600
                    }
                androidx.compose.material.Text(
                    text = string,
                    color = color,
                    style = NorletixTheme.typography.body2,
                )
                // A location without a name shows nothing; only a missing location shows "none".
                state
                    .location
                    ?.let { location ->
                        location.name?.let { name ->
                            PartLocationText(
                                name = name,
                                highlighted = true,
                                quantity =
                                    when (state.hasPartsTrackingModule) {
                                        // Quantity is shown only with the parts-tracking module.
                                        // Without it, null goes to PartLocationText in place of
                                        // the location's available quantity.
                                        true -> location.availableQuantity
                                        false -> null
                                    },
                                outOfStock = state.outOfStock,
                            )
                        }
                        // Returning Unit makes the outer let non-null whenever a location exists.
                        // Without it, a null name would make the inner let yield null, and the
                        // elvis branch would then draw "none" as well.
                        Unit
                    }
                    ?: androidx.compose.material.Text(
                        text = stringResource(R.string.none),
                        color = NorletixTheme.color.gray.gray900,
                        style = NorletixTheme.typography.body1,
                    )
            }
            androidx.compose.material.Icon(
                painter = painterResource(id = R.drawable.ic_edit),
                contentDescription = stringResource(id = R.string.cd_edit),
                tint = NorletixTheme.color.gray.gray900,
                modifier = Modifier.size(size = 24.dp),
            )
        }
    }
}
