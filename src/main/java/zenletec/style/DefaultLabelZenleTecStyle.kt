/*
 * Fixed size, spacing and padding for a text-only label. Its text style and background are read
 * from the theme inside composition. Text is held to one line.
 */
package zenletec.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeColorsProvider

@Suppress("ktlint:standard:property-naming")
object DefaultLabelZenleTecStyle {
    val labelSize = 24.dp

    @Composable
    fun textStyle() =
        AppTypography.localTypography.current.smallStrong
            .copy(color = ThemeColorsProvider.localColors.current.text.copy.pencilOnPaper)

    val contentSpacing = CornerRadius.pill

    /**
     * Needs a composable caller, since it reads the colors composition local.
     */
    @Composable
    fun backgroundColor() = ThemeColorsProvider.localColors.current.fills.background.default.clipboard

    /**
     * Unlike the icon and image styles, the horizontal padding is even on both sides.
     */
    val contentPadding =
        PaddingValues(
            horizontal = Spacing2.twelve,
            vertical = Spacing2.four,
        )

    val endSpacing = Spacing2.four

    /**
     * Longer labels are cut to one line with an ellipsis.
     */
    val maxLines = 1
    val overflow = TextOverflow.Ellipsis
}
