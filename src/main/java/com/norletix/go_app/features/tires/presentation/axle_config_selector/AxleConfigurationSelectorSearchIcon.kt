/*
 * Shows the search drawable as an icon tinted in the theme's core green, with the search content
 * description.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun AxleConfigurationSelectorSearchIcon() {
    // This uses the same tint and icon setup as the check icons, and only the drawable and
    // description resources differ.
    Icon(
        painter = painterResource(id = R.drawable.ic_search),
        contentDescription = stringResource(id = R.string.cd_search),
        tint = NorletixTheme.color.green.core,
    )
}
