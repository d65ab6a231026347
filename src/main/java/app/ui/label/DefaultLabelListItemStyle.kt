package app.ui.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.ThemeAccessor

object DefaultLabelListItemStyle : LabelTextStyleProvider {
    @Composable
    override fun label(): TextStyle {
        // Body typography with only its color replaced by the primary text color.
        return ThemeAccessor.typography.body.copy(color = ThemeAccessor.colors.content.text.primary)
    }
}
