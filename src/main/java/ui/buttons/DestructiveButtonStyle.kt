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
        return BorderStroke(1.dp, ThemeAccessor.getColors().border().destructive())
    }

    @Composable
    fun buttonColors(): ButtonColors {
        // Starts from the outlined defaults so any color not set here keeps its Material value.
        // Only the container and content colors change, for both enabled and disabled states.
        return ButtonDefaults.outlinedButtonColors().copy(
            containerColor = ThemeAccessor.getColors().background().destructive().enabled().color(),
            contentColor = ThemeAccessor.getColors().text().destructive().enabled().color(),
            disabledContainerColor = ThemeAccessor.getColors().background().destructive().disabled().color(),
            disabledContentColor = ThemeAccessor.getColors().text().destructive().disabled().color(),
        )
    }

}
