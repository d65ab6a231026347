/*
 * Emits a 24dp phone icon tinted with the theme's gray600, followed by a 16dp-wide spacer that
 * separates it from whatever the caller places next.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Both children go straight into the caller's layout, so the spacer's width gives a horizontal gap
 * only when that layout arranges children in a row.
 */
internal val shopDetailScreenLambda4: @Composable (() -> Unit) = {
    Icon(
        painterResource(id = R.drawable.ic_phone),
        contentDescription = stringResource(id = R.string.cd_phone_icon),
        modifier = Modifier.size(24.dp),
        tint = NorletixTheme.color.gray.gray600,
    )
    Spacer(modifier = Modifier.width(16.dp))
}
