/*
 * Holds the spacing scale as dp constants named by value, from zero to 128 dp.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Spacing2 {
    val zero: Dp = 0.dp

    val two: Dp = 2.dp

    val four: Dp = 4.dp

    val six: Dp = 6.dp

    val eight: Dp = 8.dp

    val twelve: Dp = 12.dp

    val sixteen: Dp = 16.dp

    val twentyFour: Dp = 24.dp

    /**
     * Equals ComponentSizes.thirtyTwo but is a separate constant, so editing either leaves the
     * other unchanged.
     */
    val thirtyTwo: Dp = 32.dp

    val forty: Dp = 40.dp

    val fortyEight: Dp = 48.dp

    val fiftySix: Dp = 56.dp

    val sixtyFour: Dp = 64.dp

    val seventyTwo: Dp = 72.dp

    val eighty: Dp = 80.dp

    val ninetySix: Dp = 96.dp

    val oneTwentyEight: Dp = 128.dp
}
