/*
 * Groups purple Compose colors into one value: twelve numbered shades plus tint, core and shade,
 * each defaulting to Color.Unspecified.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color

/**
 * A no-argument instance leaves every color unspecified; copy can set chosen ones, and equality
 * compares all fifteen.
 */
data class Purple(
    val purple25: Color = Color.Unspecified,
    val purple50: Color = Color.Unspecified,
    val purple100: Color = Color.Unspecified,
    val purple200: Color = Color.Unspecified,
    val purple300: Color = Color.Unspecified,
    val purple400: Color = Color.Unspecified,
    val purple500: Color = Color.Unspecified,
    val purple600: Color = Color.Unspecified,
    val purple700: Color = Color.Unspecified,
    val purple800: Color = Color.Unspecified,
    val purple900: Color = Color.Unspecified,
    val purple1000: Color = Color.Unspecified,
    val tint: Color = Color.Unspecified,
    val core: Color = Color.Unspecified,
    val shade: Color = Color.Unspecified,
)
