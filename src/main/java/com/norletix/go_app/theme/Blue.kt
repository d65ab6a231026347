/*
 * Holds one blue colour palette for the Compose theme, with numbered steps from 25 to 1000 and the
 * named tint, core and shade roles.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color

/**
 * Every field defaults to Color.Unspecified, so Blue() with no arguments holds no concrete
 * colours, and copy can override single shades.
 */
data class Blue(
    val blue25: Color = Color.Unspecified,
    val blue50: Color = Color.Unspecified,
    val blue100: Color = Color.Unspecified,
    val blue200: Color = Color.Unspecified,
    val blue300: Color = Color.Unspecified,
    val blue400: Color = Color.Unspecified,
    val blue500: Color = Color.Unspecified,
    val blue600: Color = Color.Unspecified,
    val blue700: Color = Color.Unspecified,
    val blue800: Color = Color.Unspecified,
    val blue900: Color = Color.Unspecified,
    val blue1000: Color = Color.Unspecified,
    val tint: Color = Color.Unspecified,
    val core: Color = Color.Unspecified,
    val shade: Color = Color.Unspecified
)
