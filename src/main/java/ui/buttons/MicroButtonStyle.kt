package ui.buttons

import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable

import app.theme.ThemeAccessor

internal object MicroButtonStyle {
    /**
     * copy keeps the other tonal defaults and replaces only the enabled and disabled container and
     * content colors.
     */
    @Composable
    fun buttonColors() = ButtonDefaults.filledTonalButtonColors()
        .copy(
            containerColor = ThemeAccessor.colors.brand.tone.brand.shade,
            contentColor = ThemeAccessor.colors.shade.brand.brand.text,
            disabledContainerColor = ThemeAccessor.colors.brand.tone.accent.text,
            disabledContentColor = ThemeAccessor.colors.shade.brand.accent.text
        )
}
