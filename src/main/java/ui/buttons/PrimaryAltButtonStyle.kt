/*
 * Builds the primary alternate button colors by copying the Material 3 default button colors and
 * setting the enabled and disabled container and content colors from ThemeAccessor.
 */
package ui.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

/**
 * PrimaryAltButton passes this result straight to Button, so each call reads the current theme's
 * colors.
 */
object PrimaryAltButtonStyle {
    /**
     * Composable because ButtonDefaults.buttonColors() reads the theme.
     */
    @Composable
    fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors().copy(
        containerColor = ThemeAccessor.colors.fills.button.default.primaryAlt,
        contentColor = ThemeAccessor.colors.text.button.default.primaryAlt,
        disabledContainerColor = ThemeAccessor.colors.fills.button.inactive.primaryAlt,
        disabledContentColor = ThemeAccessor.colors.text.button.inactive.primaryAlt
    )
}
