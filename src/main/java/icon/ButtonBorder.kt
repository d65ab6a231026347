package icon

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * The icon a button, chip or list item shows beside its label: what to draw, what a screen reader
 * says for it, and optionally a tint (Unspecified keeps the component's own) and a modifier.
 */
@Immutable
data class ButtonBorder(
    val painter: Painter,
    val contentDescription: String? = null,
    val tint: Color = Color.Unspecified,
    val modifier: Modifier = Modifier,
)
