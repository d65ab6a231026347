/*
 * Draws the add icon for the vehicles-to-sync feature. It is tinted with the theme's ink icon
 * colour and has a content description that screen readers can announce.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ThemeAccessor
import com.norletix.go_app.R

@Composable
fun VehiclesToSyncAddIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_add),
        contentDescription = stringResource(R.string.cd_add_icon),
        tint = ThemeAccessor.colors.icon.ink,
    )
}
