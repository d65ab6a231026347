/*
 * Renders the body of the inventory adjustment card from a Display state and reports every user
 * action back through onEvent as a PartInventoryAdjustmentEvent. A stepper for the adjustment
 * amount is always drawn. The unit cost field and vendor row are added only when the state is
 * DisplayAdvanced with displayUnitCost set. The composable holds no state of its own, so typed or
 * stepped values show up only after the caller handles the event and passes in a new state.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.models.getSanitizedError
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLHorizontalTextField
import com.norletix.go_app.views.compose.FLLabelCell
import com.norletix.go_app.views.compose.Stepper
import com.norletix.go_app.views.compose.transformation.CurrencyTransformation
import java.util.Locale
import app.theme.ThemeAccessor
import androidx.compose.foundation.background

@Composable
internal fun PartInventoryAdjustmentCardContent(
    state: PartInventoryAdjustmentState.Display,
    onEvent: (PartInventoryAdjustmentEvent) -> Unit,
    focusManager: FocusManager,
    locale: Locale,
) {
    Column {
        // The stepper shows state.adjustment and only sends UpdateAdjustment; the new value
        // appears after the caller recomposes with the updated state.
        Stepper(
            value = state.adjustment,
            onValueChange = { onEvent(PartInventoryAdjustmentEvent.UpdateAdjustment(it)) },
            modifier = Modifier.background(ThemeAccessor.colors.fills.background.default.paper),
            textStyle = ThemeAccessor.typography.heading.copy(color = ThemeAccessor.colors.text.copy.ink),
            iconColor = ThemeAccessor.colors.text.copy.pencilOnPaper,
        )
        // A safe cast, so a plain Display state gives null here and the card stops after the
        // stepper.
        val display = state as? PartInventoryAdjustmentState.DisplayAdvanced
        // Both conditions must hold; an advanced state with displayUnitCost false also hides the
        // cost and vendor section.
        if (display != null && display.displayUnitCost) {
            FLDivider(
                color = ThemeAccessor.colors.stroke.default,
                paddingStart = 0.dp,
            )
            // The field edits whole cents as raw digits. For example, 1250 is held as the text
            // "1250", and the locale-based visual transformation changes only how it is drawn, not
            // the string passed to onValueChange. The error is the first sanitized message under
            // "unit_cost", or null when errors is null or nothing is found for that key.
            FLHorizontalTextField(
                title = stringResource(R.string.part_inventory_adjustment_title_unit_cost),
                value = display.unitCostCents.toString(),
                modifier = Modifier.fillMaxWidth(),
                hasDivider = true,
                error = display.errors?.getSanitizedError("unit_cost")?.firstOrNull(),
                titleColor = ThemeAccessor.colors.fills.background.default.clipboard,
                titleTextStyle = ThemeAccessor.typography.copy.copy(
                    color = ThemeAccessor.colors.text.copy.ink,
                ),
                textFieldTextStyle = ThemeAccessor.typography.copy.copy(
                    color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
                keyboardActions = KeyboardActions {
                    // The keyboard action clears focus instead of moving to another field, which
                    // ends editing of the cost.
                    focusManager.clearFocus()
                },
                visualTransformation = CurrencyTransformation(locale),
                onValueChange = { newValue ->
                    // Input that is not a whole number is sent as 0 cents.
                    onEvent(
                        PartInventoryAdjustmentEvent.UpdateUnitCost(
                            newValue.toIntOrNull() ?: 0,
                        ),
                    )
                },
            )
            FLDivider(color = ThemeAccessor.colors.stroke.default)
            // Tapping anywhere on the row sends SelectVendor. The trailing text shows the chosen
            // vendor, or a placeholder while vendor is null.
            FLLabelCell(
                label = stringResource(R.string.vendor_plain_text),
                modifier = Modifier.clickable {
                    onEvent(PartInventoryAdjustmentEvent.SelectVendor())
                },
                subLabelColor = ThemeAccessor.colors.text.copy.pencilOnPaper,
                labelColor = ThemeAccessor.colors.roles.interactive,
                required = false,
                trailingContent = {
                    Text(
                        text = display.vendor
                            ?: stringResource(R.string.part_inventory_adjustment_placeholder_select_vendor),
                        style = ThemeAccessor.typography.copy.copy(
                            color = ThemeAccessor.colors.text.copy.ink,
                        ),
                    )
                },
            )
        }
    }
}
