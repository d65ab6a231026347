/*
 * Renders the dialog content inside GoTheme, taking no parameters and needing no caller state.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme

@Composable
fun AxleConfigurationSelectorDialogPreview() {
    GoTheme {
        AxleConfigurationSelectorDialogContent()
    }
}
