/*
 * Supplies the colors and the border for SecondaryAltButton, all read from the theme during
 * composition.
 */
package ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

object SecondaryAltButtonStyle {
    @Composable
    fun buttonColors(): ButtonColors {
        // Starts from the Material 3 text-button defaults, then replaces the enabled and disabled
        // container and content colors with the theme's secondaryAlt values.
        val base = ButtonDefaults.textButtonColors()
        return base.copy(
            containerColor = ThemeAccessor.colors.fills.button.default.secondaryAlt,
            contentColor = ThemeAccessor.colors.text.button.default.secondaryAlt,
            disabledContainerColor = ThemeAccessor.colors.fills.button.inactive.secondaryAlt,
            disabledContentColor = ThemeAccessor.colors.text.button.inactive.secondaryAlt
        )
    }

    @Composable
    fun borderStroke(): BorderStroke {
        // The border is a fixed 1dp stroke in the theme's default stroke color, and it stays the
        // same when the button is disabled.
        return BorderStroke(1.dp, ThemeAccessor.colors.stroke.default)
    }
}
