/*
 * Shows the fragment_equipment_list_add_serial_number string in gray900 with body1 typography.
 * Text, color and style are all read from resources and NorletixTheme during composition.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val ScanResultBottomSheetLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.fragment_equipment_list_add_serial_number),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
    )
}
