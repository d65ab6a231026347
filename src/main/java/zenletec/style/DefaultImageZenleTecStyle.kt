/*
 * Fixed sizes, gaps and padding for an image shown beside text. Text style and background are
 * composable functions because they read the current theme inside composition. This style has no
 * tint. Text is limited to one line.
 */
package zenletec.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTypography
import app.theme.ComponentSizes
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeColorsProvider

@Suppress("ktlint:standard:property-naming")
object DefaultImageZenleTecStyle {
    val imageSize = 24.dp

    /**
     * The gap comes from the component size tokens, not the icon spacing tokens.
     */
    val imageTextGap = ComponentSizes.sixteen

    /**
     * Callable only in composition, because it reads the typography and colors composition locals.
     */
    @Composable
    fun textStyle() =
        AppTypography.localTypography.current.smallStrong
            .copy(color = ThemeColorsProvider.localColors.current.text.copy.pencilOnPaper)

    val contentSpacing = CornerRadius.pill

    @Composable
    fun backgroundColor() = ThemeColorsProvider.localColors.current.fills.background.default.clipboard

    /**
     * The end padding is larger than the start padding, twelve versus eight.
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
     * Overlong text is cut to one line with an ellipsis.
     */
    val maxLines = 1
    val overflow = TextOverflow.Ellipsis
}
