/*
 * Builds primary button colors from the Material 3 filled-button defaults, overriding container
 * and content colors with theme values.
 */
package ui.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

object PrimaryButtonStyle {
    /**
     * ButtonDefaults.buttonColors() is itself composable, so this must run during composition.
     */
    @Composable
    fun buttonColors(): ButtonColors {
        val base = ButtonDefaults.buttonColors()
        // The disabled colors come from the theme's inactive set, so a disabled button changes
        // both fill and text.
        return base.copy(
            containerColor = ThemeAccessor.colors.fills.button.default.primary,
            contentColor = ThemeAccessor.colors.text.button.default.primary,
            disabledContainerColor = ThemeAccessor.colors.fills.button.inactive.primary,
            disabledContentColor = ThemeAccessor.colors.text.button.inactive.primary
        )
    }
}
