/*
 * Maps status color names to Compose colors by resolving a resource through ColorService and the
 * current Context, with a Context-free variant giving black at fixed opacities; the preview draws
 * two swatches.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.services.ColorService

@Preview(showBackground = true)
@Composable
fun PreviewStatusColor() {
    Row (
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding comes before the clip, so each 72dp box draws a 40dp circle (72 minus 16 on each
        // side).
        Box(
            modifier = Modifier
                .size(72.dp)
                .padding(16.dp)
                .clip(CircleShape)
                .background(statusColor("navy"))
        )

        Box(
            modifier = Modifier
                .size(72.dp)
                .padding(16.dp)
                .clip(CircleShape)
                .background(statusColor("yellow"))
        )
    }
}

@Composable
fun statusColor(colorName: String): Color {
    // Needs the composition's Context; ColorService's result is resolved as a color resource id,
    // with a new service made on each call.
    val context = LocalContext.current

    return Color(context.getColor(ColorService().statusColor(colorName)))
}

/**
 * Fixed status swatches for sample data built outside composition, where no Context is at hand.
 * The number is the swatch's strength in percent: black at that opacity.
 */
enum class StatusColor(val alpha: Float) {
    Color30(0.30f),
    Color75(0.75f),
}

/**
 * Not composable, so it works without a Context; for example Color75 gives black with alpha 0.75.
 */
fun statusColorStatic(color: StatusColor): Color = Color.Black.copy(alpha = color.alpha)
