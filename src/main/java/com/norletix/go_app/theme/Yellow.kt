/*
 * Holds one yellow color scale as an immutable value: twelve graded steps from 25 to 1000, plus
 * tint, core and shade.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color

/**
 * Every entry defaults to Color.Unspecified, so any step a caller leaves out stays unspecified.
 */
data class Yellow(
    val yellow25: Color = Color.Unspecified,
    val yellow50: Color = Color.Unspecified,
    val yellow100: Color = Color.Unspecified,
    val yellow200: Color = Color.Unspecified,
    val yellow300: Color = Color.Unspecified,
    val yellow400: Color = Color.Unspecified,
    val yellow500: Color = Color.Unspecified,
    val yellow600: Color = Color.Unspecified,
    val yellow700: Color = Color.Unspecified,
    val yellow800: Color = Color.Unspecified,
    val yellow900: Color = Color.Unspecified,
    val yellow1000: Color = Color.Unspecified,

    val tint: Color = Color.Unspecified,
    val core: Color = Color.Unspecified,
    val shade: Color = Color.Unspecified,
)
