/*
 * Holds corner radius constants in dp, each named by its value, from square corners at zero up to
 * the oversized pill radius.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object CornerRadius {
    val zero: Dp = 0.dp

    val two: Dp = 2.dp

    val four: Dp = 4.dp

    val six: Dp = 6.dp

    val eight: Dp = 8.dp

    val twelve: Dp = 12.dp

    val sixteen: Dp = 16.dp

    val twentyFour: Dp = 24.dp

    val twentyEight: Dp = 28.dp

    val pill: Dp = 999.dp // fully rounded
}
