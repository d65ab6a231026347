/*
 * Draws the ic_vehicle icon tinted gray600 with the cd_vehicle_icon description. It is identical
 * to ScanResultBottomSheetLambda10, so an edit to one may need to be copied to the other.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val ScanResultBottomSheetLambda8: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_vehicle),
        contentDescription = stringResource(id = R.string.cd_vehicle_icon),
        tint = NorletixTheme.color.gray.gray600,
    )
}
