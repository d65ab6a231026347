/*
 * Draws the given painter as a 24 dp icon in a row, always labelled with the GPS icon description
 * whatever painter is passed.
 */
package com.norletix.go_app.features.shop_directory

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

@Composable
internal fun RowScope.CircleButtonIcon(icon: Painter) {
    Icon(
        painter = icon,
        contentDescription = stringResource(id = R.string.cd_gps_icon),
        modifier = Modifier.requiredSize(24.dp),
    )
}
