package com.norletix.go_app.theme.mapping

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import app.theme.ThemeColorsProvider

/**
 * Fills all twelve Material color slots from the dark theme tokens. darkColors marks the palette
 * isLight = false. ThemeColorsProvider is read once, when this file's values are first
 * initialized.
 */
val norletixMaterialDarkColors: Colors = darkColors(
    primary = ThemeColorsProvider.darkColors.fill.brand.main.primary,
    primaryVariant = ThemeColorsProvider.darkColors.fill.brand.variant.primary,
    secondary = ThemeColorsProvider.darkColors.fill.brand.main.secondary,
    secondaryVariant = ThemeColorsProvider.darkColors.fill.brand.variant.secondary,
    surface = ThemeColorsProvider.darkColors.fill.neutral.main.surface,
    background = ThemeColorsProvider.darkColors.fill.neutral.main.background,
    error = ThemeColorsProvider.darkColors.status.error,
    onPrimary = ThemeColorsProvider.darkColors.content.onBrand.main.primary,
    onSecondary = ThemeColorsProvider.darkColors.content.onBrand.main.secondary,
    onSurface = ThemeColorsProvider.darkColors.content.onNeutral.surface,
    onBackground = ThemeColorsProvider.darkColors.content.onNeutral.background,
    onError = ThemeColorsProvider.darkColors.content.onNeutral.error,
)

/**
 * Uses the same slot-to-token mapping as the dark palette, read from lightColors. lightColors
 * marks the palette isLight = true. When one slot's token changes, change it in both lists.
 */
val norletixMaterialLightColors: Colors = lightColors(
    primary = ThemeColorsProvider.lightColors.fill.brand.main.primary,
    primaryVariant = ThemeColorsProvider.lightColors.fill.brand.variant.primary,
    secondary = ThemeColorsProvider.lightColors.fill.brand.main.secondary,
    secondaryVariant = ThemeColorsProvider.lightColors.fill.brand.variant.secondary,
    surface = ThemeColorsProvider.lightColors.fill.neutral.main.surface,
    background = ThemeColorsProvider.lightColors.fill.neutral.main.background,
    error = ThemeColorsProvider.lightColors.status.error,
    onPrimary = ThemeColorsProvider.lightColors.content.onBrand.main.primary,
    onSecondary = ThemeColorsProvider.lightColors.content.onBrand.main.secondary,
    onSurface = ThemeColorsProvider.lightColors.content.onNeutral.surface,
    onBackground = ThemeColorsProvider.lightColors.content.onNeutral.background,
    onError = ThemeColorsProvider.lightColors.content.onNeutral.error,
)
