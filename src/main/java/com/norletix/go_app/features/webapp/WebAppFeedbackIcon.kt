/*
 * Draws the megaphone drawable as a Material icon, with the cd_app_feedback string resource as its
 * content description for screen readers.
 */
package com.norletix.go_app.features.webapp

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import app.theme.ThemeAccessor

@Composable
fun WebAppFeedbackIcon() {
    // The tint is the same theme ink icon colour as WebAppBackIcon, so the two icons match.
    Icon(
        painter = painterResource(R.drawable.ic_megaphone),
        contentDescription = stringResource(R.string.cd_app_feedback),
        tint = ThemeAccessor.colors.icon.ink,
    )
}
