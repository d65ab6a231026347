/*
 * Shows the equipment_plain_text string in gray900 with body1 typography, reading both values from
 * NorletixTheme each time it composes.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val ScanResultBottomSheetLambda7: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.equipment_plain_text),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
    )
}
