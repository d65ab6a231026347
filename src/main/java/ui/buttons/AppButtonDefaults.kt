/*
 * Gathers the padding, icon size, shape, colours and elevation that app buttons use, with shape,
 * colours and elevation passed straight through from Material 3 ButtonDefaults. The three padding
 * sets come from three private spacings, so the side next to an icon can differ from the outer
 * side.
 */
package ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.theme.IconSpacing
import app.theme.Spacing2

object AppButtonDefaults {
    private val horizontalSpacing = Spacing2.twentyFour
    private val verticalSpacing = Spacing2.six
    private val smallSpacing: Dp = Spacing2.sixteen
    val mediumSpacing: Dp = Spacing2.eight

    val contentPadding = PaddingValues(horizontal = horizontalSpacing, vertical = verticalSpacing)
    /**
     * Keeps horizontalSpacing on the start edge but uses smallSpacing on the end edge, and
     * trailingPadding mirrors this with the two swapped.
     */
    val leadingPadding =
        PaddingValues(start = horizontalSpacing, top = verticalSpacing, end = smallSpacing, bottom = verticalSpacing)
    val trailingPadding =
        PaddingValues(start = smallSpacing, top = verticalSpacing, end = horizontalSpacing, bottom = verticalSpacing)
    val iconSize: Dp = IconSpacing.twentyFour

    /**
     * The getter is composable because ButtonDefaults.shape reads the current Material theme, so
     * the shape is looked up on each access rather than stored.
     */
    val shape: Shape
        @Composable
        get() = ButtonDefaults.shape

    @Composable
    fun buttonColors() = ButtonDefaults.buttonColors()

    @Composable
    fun buttonElevation(): ButtonElevation =
        ButtonDefaults.buttonElevation()
}
