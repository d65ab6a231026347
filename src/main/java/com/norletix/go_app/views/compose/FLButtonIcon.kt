/*
 * Draws the default info icon at a fixed 16 dp with spacing after it, for use inside a Row.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.FLButtonIcon() {
    // Padding is applied before requiredSize, so the 8 dp end gap sits outside the 16 dp icon box,
    // and the icon takes 24 dp of row width in all.
    Icon(
        imageVector = Icons.Default.Info,
        contentDescription = "Info Icon",
        modifier = Modifier
            .padding(end = 8.dp)
            .requiredSize(16.dp)
    )
}
