/*
 * Holds a labeled count with an optional display color.
 */
package com.norletix.go_app.features.warranties.view.list

import androidx.compose.ui.graphics.Color

data class SummaryItem(
    val label: String,
    val count: Int = 0,
    val color: Color = Color.Unspecified,
)
