/*
 * Groups green Compose colors into one value: twelve numbered shades plus four named roles, each
 * defaulting to Color.Unspecified.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, copy can override chosen shades and keep the rest, and equality compares all
 * sixteen colors.
 */
data class Green(
    val green25: Color = Color.Unspecified,
    val green50: Color = Color.Unspecified,
    val green100: Color = Color.Unspecified,
    val green200: Color = Color.Unspecified,
    val green300: Color = Color.Unspecified,
    val green400: Color = Color.Unspecified,
    val green500: Color = Color.Unspecified,
    val green600: Color = Color.Unspecified,
    val green700: Color = Color.Unspecified,
    val green800: Color = Color.Unspecified,
    val green900: Color = Color.Unspecified,
    val green1000: Color = Color.Unspecified,
    val brand: Color = Color.Unspecified,
    val tint: Color = Color.Unspecified,
    val core: Color = Color.Unspecified,
    val shade: Color = Color.Unspecified,
)
