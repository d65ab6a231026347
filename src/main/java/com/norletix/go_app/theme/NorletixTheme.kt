/*
 * Gathers the app's color, shape and typography behind @Composable getters, so each is read from
 * the current composition rather than stored here.
 */
package com.norletix.go_app.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable

object NorletixTheme {
    val color: NorletixColor
        @Composable
        get() = LocalNorletixColor.current

    /**
     * Unlike color and typography, shapes come straight from MaterialTheme instead of a Norletix
     * composition local.
     */
    val shape: Shapes
        @Composable
        get() = MaterialTheme.shapes

    val typography: NorletixTypography
        @Composable
        get() = LocalNorletixTypography.current
}
