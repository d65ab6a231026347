/*
 * Draws the ic_wrench icon tinted gray600, described by cd_wrench_icon. Its body is identical to
 * ScanResultBottomSheetLambda9, so a change here may need to be mirrored there.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val ScanResultBottomSheetLambda6: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_wrench),
        contentDescription = stringResource(id = R.string.cd_wrench_icon),
        tint = NorletixTheme.color.gray.gray600,
    )
}
