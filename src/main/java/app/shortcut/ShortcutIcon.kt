/*
 * Draws a square, theme-tinted icon for shortcut cards using the defaults from
 * ShortcutCardDefaults.
 */
package app.shortcut

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

@Composable
fun ShortcutIcon(
    icon: Painter,
    tint: Color = ShortcutCardDefaults.iconTint,
    size: Dp = ShortcutCardDefaults.minHeight
) {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.size(size),
        tint = tint
    )
}
