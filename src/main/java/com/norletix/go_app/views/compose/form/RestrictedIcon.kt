/*
 * Shows a gray-tinted padlock image that marks a restricted form field.
 */
package com.norletix.go_app.views.compose.form

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun RestrictedIcon(
    modifier: Modifier = Modifier,
) {
    // The content description is read from the current Context's string resources, so screen
    // readers get a localized label. The tint replaces the drawable's own colors with gray500.
    Image(
        painter = painterResource(id = R.drawable.ic_line_padlock),
        contentDescription = LocalContext.current.getString(R.string.cd_restricted_icon),
        modifier = modifier,
        colorFilter = ColorFilter.tint(color = NorletixTheme.color.gray.gray500)
    )
}
