/*
 * Draws a 24 dp info-circle icon tinted with the theme's info text color, with 8 dp of space after
 * it.
 */
package com.norletix.go_app.features.shop_directory.detail

import app.theme.ThemeColors
import app.theme.ThemeColorsProvider
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

class ShopInstructionsInfoIcon(
    private val uiLibraryColor: ThemeColors,
) {

    @Composable
    operator fun RowScope.invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_info_circle),
            contentDescription = stringResource(R.string.cd_info_icon),
            modifier = Modifier
                .padding(end = 8.dp)
                .requiredSize(24.dp),
            tint = uiLibraryColor.text.copy.info,
        )
    }
}
