package com.norletix.go_app.views.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws each given [Border] along its side of the element (start and end follow the layout
 * direction). A stroke is drawn half its width inside the edge, so the whole line stays within
 * the element's bounds.
 */
fun Modifier.borders(
    start: Border? = null,
    top: Border? = null,
    end: Border? = null,
    bottom: Border? = null,
): Modifier = drawBehind {
    val rtl = layoutDirection == LayoutDirection.Rtl
    val left = if (rtl) end else start
    val right = if (rtl) start else end
    top?.let {
        val px = it.strokeWidth.toPx()
        drawLine(it.color, Offset(0f, px / 2), Offset(size.width, px / 2), px)
    }
    bottom?.let {
        val px = it.strokeWidth.toPx()
        val y = size.height - px / 2
        drawLine(it.color, Offset(0f, y), Offset(size.width, y), px)
    }
    left?.let {
        val px = it.strokeWidth.toPx()
        drawLine(it.color, Offset(px / 2, 0f), Offset(px / 2, size.height), px)
    }
    right?.let {
        val px = it.strokeWidth.toPx()
        val x = size.width - px / 2
        drawLine(it.color, Offset(x, 0f), Offset(x, size.height), px)
    }
}
