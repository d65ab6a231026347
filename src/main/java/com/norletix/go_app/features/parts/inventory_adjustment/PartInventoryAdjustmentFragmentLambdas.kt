/*
 * Supplies the part inventory adjustment screen as composable content, wrapped in the app theme
 * with dark mode following the system setting.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import app.theme.ThemeSchemes.AppTheme

internal val partInventoryAdjustmentFragmentLambda1: @Composable () -> Unit = { PartInventoryAdjustmentScreen() }

/**
 * The screen lambda is passed as the theme's content slot.
 */
internal val partInventoryAdjustmentFragmentLambda2: @Composable () -> Unit = {
    AppTheme(isSystemInDarkTheme(), content = partInventoryAdjustmentFragmentLambda1)
}
