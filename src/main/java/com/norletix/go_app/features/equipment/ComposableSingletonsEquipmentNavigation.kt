/*
 * Defines two reusable composable icon bodies, a back arrow and a search icon. Each has a
 * localized content description and uses the theme's green700 tint.
 */
package com.norletix.go_app.features.equipment

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Back-arrow icon, described by the cd_back string resource.
 */
@Suppress("ktlint")
internal val lambda1: @Composable () -> Unit =
    {
        Icon(
            painterResource(R.drawable.ic_arrow_left),
            stringResource(R.string.cd_back),
            tint = NorletixTheme.color.green.green700,
        )
    }

/**
 * Search icon, tinted the same as the back arrow so the two match.
 */
@Suppress("ktlint")
internal val lambda2: @Composable () -> Unit =
    {
        Icon(
            painterResource(R.drawable.ic_search),
            stringResource(R.string.cd_search),
            tint = NorletixTheme.color.green.green700,
        )
    }
