/*
 * Shows the cancel_plain_text string as gray900 body1 text. It matches
 * ScanResultBottomSheetLambda4 exactly, so styling changes should be applied to both.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

internal val ScanResultBottomSheetLambda5: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.cancel_plain_text),
        color = NorletixTheme.color.gray.gray900,
        style = NorletixTheme.typography.body1,
    )
}
