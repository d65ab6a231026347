/*
 * Draws a list icon whose size and tint come from a ThemeValues style, which is
 * DefaultIconListItemStyle unless the caller passes another.
 */
package app.features.list

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ui.style.ThemeValues

@Composable
fun ListIcon(
    icon: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    style: ThemeValues = DefaultIconListItemStyle,
) {
    // Both the size and the tint are read from the style during composition.
    Icon(
        painter = icon,
        contentDescription = contentDescription,
        modifier = modifier.size(style.size()),
        tint = style.tint(),
    )
}
