/*
 * Shows the google_maps drawable as a 22dp image with a localized content description.
 */
package com.norletix.go_app.features.shop_directory.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

/**
 * This uses Image rather than Icon, so no tint is applied and the drawable keeps its own colors,
 * and no trailing spacer is emitted.
 */
internal val shopDetailScreenLambda6: @Composable (() -> Unit) = {
    Image(
        painter = painterResource(id = R.drawable.google_maps),
        contentDescription = stringResource(id = R.string.cd_google_icon),
        modifier = Modifier.size(22.dp),
    )
}
