/*
 * Draws the ic_parts icon tinted gray600, with its accessibility description taken from
 * cd_part_image. It passes no modifier, so size comes from Icon's own default.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val ScanResultBottomSheetLambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_parts),
        contentDescription = stringResource(id = R.string.cd_part_image),
        tint = NorletixTheme.color.gray.gray600,
    )
}
