/*
 * Adds a dashed, rounded-rectangle outline drawn behind a composable's content. Stroke width and
 * corner radius are converted from dp to pixels using the current density.
 */
package ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * composed is needed so the factory can read LocalDensity.current.
 */
fun Modifier.dashedBorder(strokeWidth: Dp, color: Color, cornerRadius: Dp) = composed(
    factory = {
        val density = LocalDensity.current
        val strokeWidthPx = density.run { strokeWidth.toPx() }
        val cornerRadiusPx = density.run { cornerRadius.toPx() }

        then(
            Modifier.drawWithCache {
                // onDrawBehind paints before the content, so the content draws over the border.
                onDrawBehind {
                    // The dash pattern is 12 px on and 10 px off from phase 0, in raw pixels
                    // regardless of density. The stroke is centred on the bounds edge, so half its
                    // width lies outside.
                    drawRoundRect(
                        color = color,
                        cornerRadius = CornerRadius(cornerRadiusPx),
                        style = Stroke(
                            width = strokeWidthPx,
                            pathEffect = PathEffect.dashPathEffect(
                                intervals = floatArrayOf(12f, 10f),
                                phase = 0f
                            )
                        )
                    )
                }
            }
        )
    }
)
