/*
 * Compose modifier helpers, each chained onto the receiver with then: a click handler attached
 * only when enabled, a linear gradient drawn behind content at an angle in degrees, and semantics
 * setting a test tag exposed as a resource id plus a content description.
 */
package com.norletix.go_app.extensions

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.pow

fun Modifier.clickableIf(
    enabled: Boolean,
    onClick: () -> Unit
): Modifier {
    // When disabled, the receiver is returned unchanged, so no clickable element is added.
    if (enabled) {
        return this.then(
            Modifier.clickable(
                onClick = { onClick() }
            )
        )
    }

    return this
}


fun Modifier.gradientBackground(colors: List<Color>, angle: Float) = this.then(
    Modifier.drawBehind {
        /*
         * Compute gradient to match arbitrary angles and create offset to match angle of container
         */
        val angleRad = angle / 180f * PI
        val x = cos(angleRad).toFloat()
        val y = sin(angleRad).toFloat()
        // Half the diagonal, so the projected point lies on the circle around the rectangle; 300
        // by 400 gives 250.
        val radius = sqrt(size.width.pow(2) + size.height.pow(2)) / 2f
        val offset = center + Offset(x * radius, y * radius)

        // Clamps to the bounds and flips y so positive angles point upward; angle 0 on 300 by 400
        // gives offset (400, 200), end (300, 200) and start (0, 200), a left-to-right gradient.
        val end = Offset(
            min(offset.x.coerceAtLeast(0f), size.width),
            size.height - min(offset.y.coerceAtLeast(0f), size.height)
        )
        val start = Offset(size.width, size.height) - end

        drawRect(
            brush = Brush.linearGradient(colors, start = start, end = end),
            size = size
        )
    }
)

fun Modifier.tag(tag: String, contentDescription: String = "") = this.then(Modifier.semantics {
    this.testTag = tag
    testTagsAsResourceId = true
    this.contentDescription = contentDescription
})
