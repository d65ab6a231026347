/*
 * Renders a warranty alert row: WarrantyAlertItem stacks a WarrantyCoverageDetail built from its
 * icon and text arguments above an optional content slot, inside a padded column. The preview
 * shows five such rows, each preceded by a divider.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import app.theme.Spacing2
import com.norletix.go_app.R
import com.norletix.go_app.views.compose.FLDivider

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun PreviewWarrantyAlertItem() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // A divider is drawn before every item, so one sits above the first row and none below the
        // last.
        repeat(5) {
            FLDivider()
            WarrantyAlertItem(
                icon = painterResource(id = R.drawable.ic_wrench),
                contentDescription = "Wrench",
                type = "Type",
                name = "Name",
                description = "Description",
                modifier = Modifier.fillMaxWidth(),
                content = {}
            )
        }
    }
}

@Composable
fun WarrantyAlertItem(
    icon: Painter,
    contentDescription: String,
    type: String,
    name: String,
    description: String,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(vertical = Spacing2.twelve, horizontal = Spacing2.sixteen),
    content: @Composable () -> Unit = {}
) {
    // Padding from values is applied after the caller's modifier, so it lands inside any size the
    // caller sets.
    Column(
        modifier = modifier.padding(values),
        verticalArrangement = Arrangement.spacedBy(Spacing2.eight),
        horizontalAlignment = Alignment.Start
    ) {
        WarrantyCoverageDetail(
            icon = icon,
            contentDescription = contentDescription,
            type = type,
            name = name,
            description = description
        )
        // The column's spacedBy gap separates this slot from the detail; the default empty lambda
        // emits nothing, so no trailing gap appears.
        content()
    }
}
