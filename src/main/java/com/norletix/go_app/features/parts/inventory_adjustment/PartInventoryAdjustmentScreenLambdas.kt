/*
 * Supplies ready-made composable pieces for the part inventory adjustment screen: yes and no
 * labels, a title and a message for a discard-changes dialog, the screen heading, a close icon,
 * and two renderings of the content with fixed sample state. Each piece is stored in a top-level
 * lambda, so one shared instance can be handed to any slot that expects it. Labels, heading and
 * icon take their colors and type styles from ThemeAccessor, not from local constants.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.ThemeAccessor
import com.norletix.go_app.R
import com.norletix.go_app.models.FormErrors

/**
 * The "yes" label of the discard dialog, styled like the "no" label below.
 */
internal val partInventoryAdjustmentScreenLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.yes_plain_text),
        color = ThemeAccessor.colors.text.button.default.primary,
    )
}

/**
 * The "no" label uses the same button color as the "yes" label, so the two dialog buttons match;
 * the RowScope receiver lets it go where a row content slot is expected.
 */
internal val partInventoryAdjustmentScreenLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.no_plain_text),
        color = ThemeAccessor.colors.text.button.default.primary,
    )
}

/**
 * Dialog title asking whether to discard changes; it sets no color or style, so it takes the
 * surrounding default.
 */
internal val partInventoryAdjustmentScreenLambda3: @Composable () -> Unit = {
    Text(text = stringResource(R.string.dialog_title_discard_changes))
}

/**
 * Dialog body warning that changes will be lost, also with default styling.
 */
internal val partInventoryAdjustmentScreenLambda4: @Composable () -> Unit = {
    Text(text = stringResource(R.string.dialog_mesage_changes_will_be_lost))
}

/**
 * Screen heading: copy keeps the theme's heading style but changes only the size to 22sp on a 28sp
 * line height, so font family and weight still come from the theme.
 */
internal val partInventoryAdjustmentScreenLambda5: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.part_inventory_adjustment_screen_title),
        color = ThemeAccessor.colors.text.copy.ink,
        style = ThemeAccessor.typography.heading.copy(fontSize = 22.sp, lineHeight = 28.sp),
    )
}

/**
 * The close icon has a content description so screen readers can name it, and its tint comes from
 * the theme's icon ink color.
 */
internal val partInventoryAdjustmentScreenLambda6: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = stringResource(R.string.cd_navigate_icon),
        tint = ThemeAccessor.colors.icon.ink,
    )
}

// Static state carrying sample form errors.
internal val partInventoryAdjustmentScreenLambda7: @Composable () -> Unit = {
    PartInventoryAdjustmentContent(
        state = PartInventoryAdjustmentState.DisplayStatic(
            total = 63.0,
            adjustment = 0.0,
            reason = null,
            comment = null,
            errors = FormErrors(
                errors = mapOf(
                    "base" to listOf("this form had an error", "and another error", "and another"),
                    "inventory_adjustment_reason" to listOf("can't be blank"),
                ),
            ),
        ),
    )
}

// Advanced state with a sample vendor.
internal val partInventoryAdjustmentScreenLambda8: @Composable () -> Unit = {
    PartInventoryAdjustmentContent(
        state = PartInventoryAdjustmentState.DisplayAdvanced(
            total = 63.0,
            adjustment = 0.0,
            reason = null,
            comment = null,
            unitCostCents = 6059,
            vendor = "Taco Bell",
            displayUnitCost = true
        ),
    )
}
