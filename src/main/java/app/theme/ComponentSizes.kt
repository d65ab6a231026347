/*
 * Holds fixed component dimensions as dp constants, each named by its value, read directly from
 * this singleton object.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ComponentSizes {
    val sixteen: Dp = 16.dp

    val twenty: Dp = 20.dp

    val twentyFour: Dp = 24.dp

    val thirtyTwo: Dp = 32.dp

    val fortyEight: Dp = 48.dp

    val sixtyFour: Dp = 64.dp

    val seventyTwo: Dp = 72.dp
}
