/*
 * Holds fourteen named gray Compose colors; every one defaults to Color.Unspecified, so a
 * no-argument instance sets no concrete color.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class, copy() can override single steps and keep the rest, and equality compares all
 * fourteen colors.
 */
data class Gray(
    val gray25: Color = Color.Unspecified,
    val gray50: Color = Color.Unspecified,
    val gray100: Color = Color.Unspecified,
    val gray150: Color = Color.Unspecified,
    val gray200: Color = Color.Unspecified,
    val gray300: Color = Color.Unspecified,
    val gray400: Color = Color.Unspecified,
    val gray500: Color = Color.Unspecified,
    val gray600: Color = Color.Unspecified,
    val gray700: Color = Color.Unspecified,
    val gray800: Color = Color.Unspecified,
    val gray900: Color = Color.Unspecified,
    val gray950: Color = Color.Unspecified,
    val gray975: Color = Color.Unspecified,
)
