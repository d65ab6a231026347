package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.wrappers.Material3IconButtonHeapWrapper

/**
 * Because onValueChange is the remember key, a new callback gets a new click handler instead of
 * keeping the old one.
 */
internal class TireFieldClearLambda(
    private val onValueChange: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Clearing the field sends an empty value; the click handler is kept across recompositions.
        val onClick = remember(onValueChange) { { onValueChange("") } }
        Material3IconButtonHeapWrapper(
            onClick,
            content = ComposableSingletonsTiresInspectionItemView.lambda_6
        )
    }
}
