package ui.buttons

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

object SecondaryButtonStyle {
    @Composable
    fun buttonColors(): ButtonColors {
        val base = ButtonDefaults.outlinedButtonColors()
        // Starts from Material outlined-button defaults, matching the OUTLINED variant in
        // SecondaryButton; only the four colors are replaced.
        return base.copy(
            containerColor = ThemeAccessor.colors.background().button().enabled().secondary(),
            contentColor = ThemeAccessor.colors.text().button().enabled().secondary(),
            disabledContainerColor = ThemeAccessor.colors.background().button().disabled().secondary(),
            disabledContentColor = ThemeAccessor.colors.text().button().disabled().secondary()
        )
    }
}
