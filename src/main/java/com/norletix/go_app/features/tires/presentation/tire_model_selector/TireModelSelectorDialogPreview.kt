/*
 * Renders the selector dialog body inside GoTheme, as an expression-bodied composable.
 */
package com.norletix.go_app.features.tires.presentation.tire_model_selector

import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.GoTheme

@Composable
internal fun TireModelSelectorDialogPreview() = GoTheme {
    TireModelSelectorDialogBody()
}
