/*
 * Holds the default padding and text style for the section header. The padding is built once and
 * shared. The text style is read from the current theme on each composable access and takes the
 * small strong typography with the pencilOnPaper text color.
 */
package ui.sectionheader

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.Spacing2
import app.theme.ThemeAccessor

internal object SectionHeaderDefaults {
    private val DefaultPadding = PaddingValues(
        start = Spacing2.sixteen,
        top = Spacing2.twentyFour,
        end = Spacing2.sixteen,
        bottom = Spacing2.eight
    )

    val defaultPadding: PaddingValues get() = DefaultPadding

    val textStyle: TextStyle @Composable get() = ThemeAccessor
        .typography.smallStrong.copy(color = ThemeAccessor.colors.text.copy.pencilOnPaper)
}
