/*
 * Shows the check drawable as an icon tinted in the theme's core green, with the check content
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
fun AxleConfigurationSelectorTrailingCheckIcon() {
    // The drawable, description and tint are the same as in AxleConfigurationSelectorCheckIcon, so
    // the two render identically.
    Icon(
        painter = painterResource(id = R.drawable.ic_check),
        contentDescription = stringResource(id = R.string.cd_check_icon),
        tint = NorletixTheme.color.green.core,
    )
}
