/*
 * Draws plain divider lines as Compose boxes filled with one solid color, 1.dp thick by default
 * and tinted with the theme's default stroke color. The horizontal line spans the full available
 * width, while the vertical line takes an explicit height or else stretches.
 */
package divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import app.theme.ThemeAccessor

/**
 * The modifier parameter has no default, so callers must always pass one. It comes first in the
 * chain, so anything it sets is applied before the full width and thickness.
 */
@Composable
fun HorizontalDivider(modifier:Modifier,
                                 thickness: Dp = 1.dp,
                                 color: Color = ThemeAccessor.colors.stroke.default
                                ){
    Box(
        modifier
            .fillMaxWidth()
            .height(thickness)
            .background(color)
    )
}



/**
 * There is no modifier parameter, so only the three arguments shape it; for example, height =
 * 24.dp gives a 1.dp by 24.dp box.
 */
@Composable
fun VerticalDivider(
    height: Dp = Dp.Unspecified,
    thickness: Dp = 1.dp,
    color: Color = ThemeAccessor.colors.stroke.default
) {
    // Without a height the divider fills the height of its parent.
    Box(
        Modifier
            .width(thickness)
            .then(if (height.isSpecified) Modifier.height(height) else Modifier.fillMaxHeight())
            .background(color)
    )
}
