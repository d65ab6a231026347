/*
 * Shows the chosen adjustment reason, or a placeholder while none is set, wrapped in an
 * InlineError. Its message comes from the state's errors under the "inventory_adjustment_reason"
 * key.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go.common.ui.views.InlineError
import com.norletix.go_app.R
import com.norletix.go_app.models.getSanitizedError
import app.theme.ThemeAccessor

@Composable
internal fun PartInventoryAdjustmentReasonError(
    state: PartInventoryAdjustmentState.Display,
) {
    // Only the first sanitized message is passed. It is null when errors is null or holds nothing
    // for that key.
    InlineError(
        text = state.errors?.getSanitizedError("inventory_adjustment_reason")?.firstOrNull(),
        style = ThemeAccessor.typography.copy.copy(
            color = ThemeAccessor.colors.roles.error,
        ),
        content = {
            Text(
                text = state.reason
                    ?: stringResource(R.string.part_inventory_adjustment_placeholder_reason),
                style = ThemeAccessor.typography.copy.copy(
                    color = ThemeAccessor.colors.text.copy.ink,
                ),
            )
        },
    )
}
