/*
 * Shows the navigate drawable as a 22dp image with a localized content description.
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
internal val shopDetailScreenLambda5: @Composable (() -> Unit) = {
    Image(
        painterResource(id = R.drawable.navigate),
        modifier = Modifier.size(22.dp),
        contentDescription = stringResource(id = R.string.cd_navigate_icon),
    )
}
