package com.norletix.go_app.views.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A specification for a border
 */
data class Border(
    val strokeWidth: Dp,
    val color: Color
)
