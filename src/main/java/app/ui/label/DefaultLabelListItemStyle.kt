package app.ui.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeAccessor

object DefaultLabelListItemStyle : LabelTextStyleProvider {
    @Composable
    override fun label(): TextStyle {
        // Copy typography with only its color replaced by the ink text color.
        return ThemeAccessor.typography.copy.copy(color = ThemeAccessor.colors.text.copy.ink)
    }
}
