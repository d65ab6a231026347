package com.norletix.go_app.views.compose.elements

import androidx.compose.material.ContentAlpha
import androidx.compose.material.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.norletix.go_app.theme.LocalNorletixColor

/**
 * Defaults follow whichever palette LocalNorletixColor provides; the disabled default is the
 * unchecked color at ContentAlpha.disabled alpha.
 */
object FLRadioButtonDefaults {
    /**
     * Creates a [RadioButtonColors] that represents the default colors used in a [RadioButton].
     *
     * @param checkedColor the color to use for the radio button when checked
     * @param uncheckedColor the color to use for the radio button when unchecked
     * @param disabledColor the color to use for the radio button when disabled
     */
    @Composable
    fun colors(
        checkedColor: Color = LocalNorletixColor.current.green.core,
        uncheckedColor: Color = LocalNorletixColor.current.lightMode600,
        disabledColor: Color = LocalNorletixColor.current.lightMode600.copy(alpha = ContentAlpha.disabled),
    ): RadioButtonColors = remember(checkedColor, uncheckedColor, disabledColor) {
        // Keyed on all three colors, so the same object is reused across recompositions until one
        // of them changes.
        DefaultFLRadioButtonColors(
            selectedColor = checkedColor,
            unselectedColor = uncheckedColor,
            disabledColor = disabledColor,
        )
    }
}
