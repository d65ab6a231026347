/*
 * Builds secondary button colors for SecondaryButton from theme values.
 */
package ui.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

object SecondaryButtonStyle {
    @Composable
    fun buttonColors(): ButtonColors {
        // Starts from the Material 3 outlined-button defaults, then overrides the enabled and
        // disabled container and content colors with the theme's secondary values.
        val base = ButtonDefaults.outlinedButtonColors()
        return base.copy(
            containerColor = ThemeAccessor.colors.fills.button.default.secondary,
            contentColor = ThemeAccessor.colors.text.button.default.secondary,
            disabledContainerColor = ThemeAccessor.colors.fills.button.inactive.secondary,
            disabledContentColor = ThemeAccessor.colors.text.button.inactive.secondary
        )
    }
}
