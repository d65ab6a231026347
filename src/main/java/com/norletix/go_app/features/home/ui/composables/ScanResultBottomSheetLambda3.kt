/*
 * Shows the fragment_equipment_not_found_bottom_sheet_create_equipment_with_sn string as gray900
 * text in body1 style, with color and typography looked up through NorletixTheme.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val ScanResultBottomSheetLambda3: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.fragment_equipment_not_found_bottom_sheet_create_equipment_with_sn),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
    )
}
