/*
 * Draws one part set row: a box icon, an indexed name, and on the right the used quantity with its
 * unit price above the line total. The set's cost in cents is converted to a decimal amount once,
 * and that value feeds both the unit price and the total, each formatted with the given currency
 * symbol. The text styles default to theme values.
 */
package com.norletix.go_app.features.parts.sets.quantity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.extensions.toCurrencyString
import com.norletix.go_app.R
import com.norletix.go_app.models.part_set.PartSet
import com.norletix.go_app.models.part_set.usedQuantity
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.LocalNorletixColor

@Composable
fun PartSet(
    index: Int,
    set: PartSet,
    currencySymbol: String,
    nameStyle: TextStyle = NorletixTheme.typography.body1.copy(
        color = NorletixTheme.color.ink,
    ),
    amountStyle: TextStyle = NorletixTheme.typography.body1
        .copy(color = NorletixTheme.color.pencilOnPaper,
    ),
    totalStyle: TextStyle = NorletixTheme.typography.callout1,
) {
    // The floating-point divisor keeps the fraction, so 1250 cents becomes 12.5 rather than a
    // truncated 12.
    val unitCostDollars = set.unitCostCents / 100.0

    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is 24dp square, the same as the name's fixed height, so with top alignment the
        // two line up.
        Icon(
            painter = painterResource(R.drawable.ic_box_set),
            contentDescription = stringResource(R.string.cd_box_set),
            modifier = Modifier
                .size(24.dp)
                .padding(2.dp),
            tint = LocalNorletixColor.current.pencilOnPaper,
        )
        Box(
            modifier = Modifier.padding(start = 8.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = stringResource(R.string.fragment_part_sets_list_index_name, index),
                modifier = Modifier.height(24.dp),
                style = nameStyle
            )
        }
        // fillMaxWidth takes the width left after the icon and name, so End alignment pushes both
        // amounts to the right edge.
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = stringResource(R.string.fragment_part_sets_list_quantity, set.usedQuantity, unitCostDollars.toCurrencyString(currencySymbol)),
                style = amountStyle
            )
            // The total is worked out in decimal units: 12.5 per unit times a used quantity of 2
            // gives 25.0, which is then formatted.
            Text(
                text = (unitCostDollars * set.usedQuantity).toCurrencyString(currencySymbol),
                style = totalStyle
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // Renders one row with fixed sample values and a dollar symbol for the design preview.
    PartSet(
        index = 1,
        set = PartSet(
            12,
            "2022-01-20T16:22:24.985-06:00",
            1956157,
            1250,
            1.0,
            -1.0,
        ),
        currencySymbol = "$",
    )
}
