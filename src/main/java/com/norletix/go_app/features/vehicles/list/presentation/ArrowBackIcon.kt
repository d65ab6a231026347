/*
 * Draws the left-arrow back icon with the theme's green700 tint and a localized content
 * description for screen readers.
 */
package com.norletix.go_app.features.vehicles.list.presentation

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

object ArrowBackIcon {

    /**
     * Because this is an object with operator invoke, callers write ArrowBackIcon() inside a
     * composable.
     */
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = stringResource(id = R.string.cd_back),
            tint = NorletixTheme.color.green.green700,
        )
    }
}
