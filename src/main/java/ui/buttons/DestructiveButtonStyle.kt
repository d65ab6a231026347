/*
 * Supplies a 1 dp border in the theme's error stroke colour and a set of destructive button
 * colours, both read from ThemeAccessor during composition.
 */
package ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

object DestructiveButtonStyle {

    @Composable
    fun borderStroke(): BorderStroke {
        return BorderStroke(1.dp, ThemeAccessor.colors.stroke.error)
    }

    @Composable
    fun buttonColors(): ButtonColors {
        // Starts from the outlined button defaults and overrides only the enabled and disabled
        // container and content colours, so every other colour slot keeps its outlined default.
        return ButtonDefaults.outlinedButtonColors().copy(
            containerColor = ThemeAccessor.colors.fills.button.default.destructive,
            contentColor = ThemeAccessor.colors.text.button.default.destructive,
            disabledContainerColor = ThemeAccessor.colors.fills.button.inactive.destructive,
            disabledContentColor = ThemeAccessor.colors.text.button.inactive.destructive,
        )
    }

}
