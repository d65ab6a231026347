/*
 * A base style of spacing, padding and a theme-driven background, with no text settings.
 */
package zenletec.style

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.CornerRadius
import app.theme.Spacing2
import app.theme.ThemeColorsProvider

@Suppress("ktlint:standard:property-naming")
object DefaultZenleTecStyle {
    val endSpacing = Spacing2.four
    /**
     * A fixed dp size, while contentSpacing2 reuses the pill corner radius token.
     */
    val contentSpacing = 24.dp
    val contentSpacing2 = CornerRadius.pill
    /**
     * Callable only in composition, because it reads the theme colors.
     */
    @Composable
    fun backgroundColor() = ThemeColorsProvider.localColors.current.fills.background.default.clipboard

    val contentPadding =
        PaddingValues(
            horizontal = Spacing2.twelve,
            vertical = Spacing2.four,
        )
}
