/*
 * Groups sixteen named status colors in one immutable holder whose fields all default to
 * Color.Unspecified, so a theme sets only the colors it supplies.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, two Status values with the same colors compare equal, and copy can replace
 * single colors while keeping the rest.
 */
data class Status(
    val navy: Color = Color.Unspecified,
    val blue: Color = Color.Unspecified,
    val aqua: Color = Color.Unspecified,
    val teal: Color = Color.Unspecified,
    val olive: Color = Color.Unspecified,
    val green: Color = Color.Unspecified,
    val lime: Color = Color.Unspecified,
    val yellow: Color = Color.Unspecified,
    val orange: Color = Color.Unspecified,
    val red: Color = Color.Unspecified,
    val maroon: Color = Color.Unspecified,
    val fuchsia: Color = Color.Unspecified,
    val purple: Color = Color.Unspecified,
    val silver: Color = Color.Unspecified,
    val gray: Color = Color.Unspecified,
    val black: Color = Color.Unspecified,
)
