/*
 * Holds one shared scale of Dp spacing constants, from 0 dp up to 128 dp, so layouts pick sizes by
 * step name instead of literal numbers.
 */
package com.norletix.go_app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Class with spacing used based on relevant spacing scale.
 */
object Spacing {
    val none: Dp = 0.dp
    val x4sm: Dp = 2.dp
    val x3sm: Dp = 4.dp
    val x2sm: Dp = 6.dp
    val xsm: Dp = 8.dp
    val sm: Dp = 12.dp
    /**
     * Below this step the gaps are 2 dp up to xsm, then 4 dp; from md through x7lg each step adds
     * 8 dp, and the last two add 16 and 32 dp.
     */
    val md: Dp = 16.dp
    val lg: Dp = 24.dp
    val xlg: Dp = 32.dp
    val x2lg: Dp = 40.dp
    val x3lg: Dp = 48.dp
    val x4lg: Dp = 56.dp
    val x5lg: Dp = 64.dp
    val x6lg: Dp = 72.dp
    val x7lg: Dp = 80.dp
    val x8lg: Dp = 96.dp
    val x9lg: Dp = 128.dp
}
