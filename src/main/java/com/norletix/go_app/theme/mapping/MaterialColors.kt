/*
 * Builds the dark and light Material Colors palettes by taking role, fill and text colors from the
 * matching ThemeColorsProvider set. Both palettes map the same paths in the same order, so they
 * stay parallel only if both are edited together. Each is a top-level val, so its Color values are
 * read once, when it is first initialized.
 */
package com.norletix.go_app.theme.mapping

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import app.theme.ThemeColorsProvider

/**
 * darkColors marks this palette as not light, and onSurface and onBackground share the same ink
 * color.
 */
val norletixMaterialDarkColors: Colors = darkColors(
    primary = ThemeColorsProvider.darkColors.roles.brand,
    primaryVariant = ThemeColorsProvider.darkColors.fills.tint.brand,
    secondary = ThemeColorsProvider.darkColors.fills.button.default.primary,
    secondaryVariant = ThemeColorsProvider.darkColors.roles.success,
    surface = ThemeColorsProvider.darkColors.fills.background.default.clipboard,
    background = ThemeColorsProvider.darkColors.fills.background.default.paper,
    error = ThemeColorsProvider.darkColors.roles.error,
    onPrimary = ThemeColorsProvider.darkColors.text.button.default.primary,
    onSecondary = ThemeColorsProvider.darkColors.text.button.default.primaryAlt,
    onSurface = ThemeColorsProvider.darkColors.text.copy.ink,
    onBackground = ThemeColorsProvider.darkColors.text.copy.ink,
    onError = ThemeColorsProvider.darkColors.text.copy.reversed,
)

/**
 * lightColors marks this palette as light, and onError uses the reversed copy color rather than
 * ink.
 */
val norletixMaterialLightColors: Colors = lightColors(
    primary = ThemeColorsProvider.lightColors.roles.brand,
    primaryVariant = ThemeColorsProvider.lightColors.fills.tint.brand,
    secondary = ThemeColorsProvider.lightColors.fills.button.default.primary,
    secondaryVariant = ThemeColorsProvider.lightColors.roles.success,
    surface = ThemeColorsProvider.lightColors.fills.background.default.clipboard,
    background = ThemeColorsProvider.lightColors.fills.background.default.paper,
    error = ThemeColorsProvider.lightColors.roles.error,
    onPrimary = ThemeColorsProvider.lightColors.text.button.default.primary,
    onSecondary = ThemeColorsProvider.lightColors.text.button.default.primaryAlt,
    onSurface = ThemeColorsProvider.lightColors.text.copy.ink,
    onBackground = ThemeColorsProvider.lightColors.text.copy.ink,
    onError = ThemeColorsProvider.lightColors.text.copy.reversed,
)
