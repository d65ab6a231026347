/*
 * Fixed dp sizes for tire views: width, height, pill height with padding, and the gap between
 * tires.
 */
package com.norletix.go_app.views.compose.axle_config_view

import androidx.compose.ui.unit.dp

internal object TireViewSizes {
    val TIRE_VIEW_WIDTH = 56.dp
    val TIRE_VIEW_HEIGHT = 100.dp
    val TIRE_PILL_HEIGHT_AND_PADDING = 28.dp
    val TIRE_SPACE_BETWEEN = 8.dp
}
