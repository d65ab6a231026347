/*
 * Holds six named tint colors, each Color.Unspecified unless given to the constructor.
 */
package app.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Data-class equality compares all six colors.
 */
@Immutable
data class FillsTint(
    val intelligence: Color = Color.Unspecified,
    val brand: Color = Color.Unspecified,
    val warning: Color = Color.Unspecified,
    val caution: Color = Color.Unspecified,
    val info: Color = Color.Unspecified,
    val gray: Color = Color.Unspecified,
)
