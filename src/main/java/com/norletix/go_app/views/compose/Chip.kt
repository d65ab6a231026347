/*
 * Renders small rounded labels in the app theme: a pill-shaped Surface holding text, optionally
 * preceded by a tinted icon. Two overloads share the corner radius, color, text style and text
 * padding. Kotlin picks the icon version only when an icon argument is supplied, since that
 * parameter has no default. A preview shows every theme tint in both forms.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Icon variant: the outer Row adds 4dp on all sides and the Image adds another 8dp at its start,
 * so the icon sits 12dp from the left edge and 4dp from the top and bottom.
 */
@Composable
fun Chip(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.gray.gray700,
    style: TextStyle = NorletixTheme.typography.caption,
    @DrawableRes icon: Int,
    iconColor: Color = NorletixTheme.color.black,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = color,
    ) {
        Row(
            modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null content description marks the icon as decorative for accessibility, and the
            // tint filter recolors its opaque pixels with iconColor.
            Image(
                painter = painterResource(icon),
                null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(16.dp),
                colorFilter = ColorFilter.tint(iconColor)
            )
            Text(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                text = text,
                style = style,
            )
        }
    }
}

/**
 * Text-only variant: it skips the Row and icon, so the Surface wraps the padded Text directly.
 */
@Composable
fun Chip(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = NorletixTheme.color.gray.gray700,
    style: TextStyle = NorletixTheme.typography.caption,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = color,
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            text = text,
            style = style,
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    // mapOf keeps insertion order, so the preview lists the chips from Red to Purple in both
    // groups.
    val colors = mapOf(
        "Red" to NorletixTheme.color.red.tint,
        "Yellow" to NorletixTheme.color.yellow.tint,
        "Green" to NorletixTheme.color.green.tint,
        "Blue" to NorletixTheme.color.blue.tint,
        "Purple" to NorletixTheme.color.purple.tint
    )
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        colors.forEach { (text, color) ->
            Chip(
                text = text,
                color = color,
                style = NorletixTheme.typography.caption
            )
        }
        // Passing icon here selects the icon overload, with iconColor left at the theme's black.
        colors.forEach { (text, color) ->
            Chip(
                text = text,
                color = color,
                style = NorletixTheme.typography.caption,
                icon = R.drawable.shield_check
            )
        }
    }
}
