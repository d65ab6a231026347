/*
 * Renders the axle-configuration change label as plain text. The colour comes from the screen
 * state: brand green while the axle configuration is missing or has no installed tires, and
 * gray200 otherwise.
 */
package com.norletix.go_app.features.tires.presentation.list

import app.theme.ThemeColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal class AxleConfigTabLabel(
    private val state: InstalledTiresScreenContract.State,
    private val uiLibraryColor: ThemeColors,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        val label = stringResource(R.string.axle_config_change)
        val callout1: TextStyle = NorletixTheme.typography.callout1
        // The `!= true` check treats a null axleConfig like false. For example, axleConfig = null
        // gives brand green, and only hasInstalledTires == true gives gray.
        val textColor: Color = if (state.axleConfig?.hasInstalledTires != true) {
            uiLibraryColor.fills.brandGreen
        } else NorletixTheme.color.gray.gray200
        Text(
            text = label,
            color = textColor,
            style = callout1,
        )
    }
}
