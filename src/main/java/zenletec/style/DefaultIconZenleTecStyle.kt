/*
 * Fixed sizes, gaps and padding for an icon shown beside text. Tint, text style and background are
 * functions because they read the current theme's colors and typography inside composition. Text
 * is limited to one line.
 */
package zenletec.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.CornerRadius
import app.theme.IconSpacing
import app.theme.Spacing2
import app.theme.ThemeColorsProvider

@Suppress("ktlint:standard:property-naming")
object DefaultIconZenleTecStyle {
    val iconSize = 24.dp

    /**
     * Must be called from a composable, since it reads the theme colors through a composition
     * local.
     */
    @Composable
    fun iconTint() = ThemeColorsProvider.localColors.current.text.copy.pencilOnPaper

    val iconTextGap = IconSpacing.sixteen

    /**
     * Bold small text, recolored to the same pencil color as the icon tint.
     */
    @Composable
    fun textStyle() =
        AppTypography.localTypography.current.smallStrong
            .copy(color = ThemeColorsProvider.localColors.current.text.copy.pencilOnPaper)

    /**
     * Uses the pill corner radius token as its spacing value.
     */
    val contentSpacing = CornerRadius.pill

    @Composable
    fun backgroundColor() = ThemeColorsProvider.localColors.current.fills.background.default.clipboard

    /**
     * The padding is asymmetric: twelve at the end versus eight at the start, with four top and
     * bottom.
     */
    val contentPadding =
        PaddingValues(
            start = Spacing2.eight,
            top = Spacing2.four,
            end = Spacing2.twelve,
            bottom = Spacing2.four,
        )

    val endSpacing = Spacing2.four

    /**
     * Overlong text is cut to one line and ends with an ellipsis.
     */
    val maxLines = 1
    val overflow = TextOverflow.Ellipsis
}
