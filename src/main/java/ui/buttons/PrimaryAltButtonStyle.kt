package ui.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

object PrimaryAltButtonStyle {
    /**
     * Composable because ButtonDefaults.buttonColors() reads the theme; only the enabled container
     * takes the strong shade, the other three the regular one.
     */
    @Composable
    fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors().copy(
        containerColor = ThemeAccessor.colors
            .background()
            .primary()
            .enabled()
            .strong(),
        contentColor = ThemeAccessor.colors
            .foreground()
            .primary()
            .enabled()
            .regular(),
        disabledContainerColor = ThemeAccessor.colors
            .background()
            .primary()
            .disabled()
            .regular(),
        disabledContentColor = ThemeAccessor.colors
            .foreground()
            .primary()
            .disabled()
            .regular()
    )
}
