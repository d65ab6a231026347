/*
 * Holds dp constants for icon spacing, each named by its value.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object IconSpacing {
    val twelve: Dp = 12.dp

    val sixteen: Dp = 16.dp

    val twenty: Dp = 20.dp

    val twentyFour: Dp = 24.dp
}
