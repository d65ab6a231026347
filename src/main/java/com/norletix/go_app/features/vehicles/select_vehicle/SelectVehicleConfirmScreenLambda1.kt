package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

object SelectVehicleConfirmScreenLambda1 {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Color and text style come from NorletixTheme, so this label follows the active theme
        // instead of fixed values.
        Text(
            text = stringResource(R.string.edit_plain_text),
            color = NorletixTheme.color.green.core,
            style = NorletixTheme.typography.body2
        )
    }
}
