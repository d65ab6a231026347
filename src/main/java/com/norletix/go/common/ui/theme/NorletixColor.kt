package com.norletix.go.common.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed palette colors for compose screens that draw outside the app theme's color scheme.
 */
object NorletixColor {
    val Gray600: Color = Color(0xFF6B7280)
    val Gray700: Color = Color(0xFF4B5563)
}
