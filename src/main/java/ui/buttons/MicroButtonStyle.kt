/*
 * Supplies MicroButton's colour set by taking the filled tonal defaults and replacing the enabled
 * and disabled container and content colours with theme colours.
 */
package ui.buttons

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

import app.theme.ThemeAccessor

internal object MicroButtonStyle {
    @Composable
    fun buttonColors() = ButtonDefaults.filledTonalButtonColors()
        .copy(
            containerColor = ThemeAccessor.colors.fills.tint.brand,
            contentColor = ThemeAccessor.colors.text.copy.brandGreen,
            disabledContainerColor = ThemeAccessor.colors.fills.button.inactive.tertiary,
            disabledContentColor = ThemeAccessor.colors.text.copy.inactive
        )
}
