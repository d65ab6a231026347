package com.norletix.go_app.theme

import androidx.compose.ui.graphics.Color

/**
 * Data object with colors used based on relevant color palette.
 */
data class Red(
    val red25: Color = Color.Unspecified,
    val red50: Color = Color.Unspecified,
    val red100: Color = Color.Unspecified,
    val red200: Color = Color.Unspecified,
    val red300: Color = Color.Unspecified,
    val red400: Color = Color.Unspecified,
    val red500: Color = Color.Unspecified,
    val red600: Color = Color.Unspecified,
    val red700: Color = Color.Unspecified,
    val red800: Color = Color.Unspecified,
    val red900: Color = Color.Unspecified,
    val red1000: Color = Color.Unspecified,
    val tint: Color = Color.Unspecified,
    val core: Color = Color.Unspecified,
    val shade: Color = Color.Unspecified
)
