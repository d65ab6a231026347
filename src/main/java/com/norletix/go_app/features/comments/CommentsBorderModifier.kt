/*
 * Supplies a modifier that outlines only a component's top edge: quarter arcs at both upper
 * corners joined by a straight line. Density is read inside composed, so dp sizes become pixels
 * for the current screen.
 */
package com.norletix.go_app.features.comments

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.Spacing2

/**
 * Draws a top border with rounded upper corners in the given color.
 */
fun Modifier.commentsBorder(
    borderColor: Color
) = composed(
    factory = {
        val density = LocalDensity.current
        val strokeWidth = 1.dp
        val strokeWidthPx = density.run { strokeWidth.toPx() }
        val borderRadius = Spacing2.twentyFour
        val borderRadiusPx = density.run { borderRadius.toPx() }
        Modifier.drawBehind {
            // drawArc takes degrees, so this is half a turn: the left arc sweeps 90 degrees from
            // 180, the right one from 270, each in a square of twice the radius.
            val pi = 180f
            // For a 300 px width and radius r, the line runs from r to 300 minus r, meeting both
            // arcs at the top.
            val width = size.width
            // draw upper left corner
            drawArc(
                borderColor,
                pi,
                pi / 2,
                useCenter = false,
                topLeft = Offset.Zero,
                size = Size(2 * borderRadiusPx, 2 * borderRadiusPx),
                style = Stroke(width = strokeWidthPx)
            )
            // draw upper line
            drawLine(
                borderColor,
                Offset(borderRadiusPx, 0f),
                Offset(width - borderRadiusPx, 0f),
                strokeWidthPx
            )
            // draw upper right corner
            drawArc(
                borderColor,
                3 * pi / 2,
                pi / 2,
                useCenter = false,
                topLeft = Offset(width - 2 * borderRadiusPx, 0f),
                size = Size(2 * borderRadiusPx, 2 * borderRadiusPx),
                style = Stroke(width = strokeWidthPx)
            )
        }
    }
)
