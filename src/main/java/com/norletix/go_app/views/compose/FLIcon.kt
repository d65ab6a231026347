/*
 * Wraps the Material Icon with a drawable resource id, a square size that defaults to 24dp, and an
 * optional tint.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The drawable at path, size across, tinted with color.
 */
@Composable
fun FLIcon(
    @DrawableRes path: Int,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    color: Color = Color.Unspecified,
) {
    // With the default tint of Color.Unspecified, Icon draws the drawable in its own colours. The
    // size is chained after the caller's modifier, so a size the caller already set takes
    // precedence.
    Icon(
        painter = painterResource(id = path),
        contentDescription = contentDescription,
        modifier = modifier.size(size),
        tint = color,
    )
}
