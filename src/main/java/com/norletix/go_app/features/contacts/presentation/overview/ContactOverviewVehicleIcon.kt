/*
 * Draws a fixed vehicle placeholder: a 64.dp square tile with the theme's small shape and a gray
 * fill, holding a tinted vehicle drawable that is offset toward its lower right.
 */
package com.norletix.go_app.features.contacts.presentation.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun ContactOverviewVehicleIcon() {
    // Clip is applied before background so the gray fill follows the small shape instead of a
    // plain square.
    Box(
        modifier =
            Modifier
                .size(64.dp)
                .clip(NorletixTheme.shape.small)
                .background(NorletixTheme.color.gray.gray50),
        contentAlignment = Alignment.TopStart,
    ) {
        // With top-start alignment, 20.dp of start and top padding place the image 20.dp in from
        // the tile's top-left corner and leave it at most 44.dp of width and height. The tint
        // replaces the drawable's own colors with gray600.
        Image(
            painter = painterResource(id = R.drawable.ic_vehicle),
            contentDescription = stringResource(id = R.string.cd_vehicle),
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 0.dp, bottom = 0.dp),
            colorFilter = ColorFilter.tint(color = NorletixTheme.color.gray.gray600),
        )
    }
}
