package ui.helperMessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTypography
import app.theme.ThemeAccessor
import ui.style.TextStyleProvider

object DefaultDescriptionStyle : TextStyleProvider {

    @Composable
    override fun textStyle(): TextStyle {
        val typography = AppTypography.appTypography.copy
        val colors = ThemeAccessor.colors.text.copy
        // copy keeps every copy typography attribute and replaces only the color.
        return typography.copy(color = colors.pencilOnPaper)
    }
}
