/*
 * Draws a filled add-circle icon, sized by IconSpacing.twenty and labelled with a localized
 * content description for accessibility.
 */
package com.norletix.go_app.features.warranties.view.alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.IconSpacing
import app.theme.ThemeColorsProvider
import com.norletix.go_app.R
import zenletec.style.ZenleTecIcon

@Composable
fun AddZenleTecIcon() {
    val icon =
        painterResource(id = R.drawable.ic_add_circle_fill)

    ZenleTecIcon(
        painter = icon,
        iconTint = ThemeColorsProvider.localColors.current.icon.button.link.primary,
        contentDescription = stringResource(R.string.cd_add_icon),
        iconSize = IconSpacing.twenty
    )
}
