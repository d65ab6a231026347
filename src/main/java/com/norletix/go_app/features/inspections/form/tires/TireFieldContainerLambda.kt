/*
 * Draws the outlined container box behind a text field, using the interaction source and colors it
 * is given so the box can follow the field's state.
 */
package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal class TireFieldContainerLambda(
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors
) {
    @Composable
    operator fun invoke() {
        // The two positional flags are enabled and isError, so the box is always drawn enabled and
        // never in its error colors, with corners fixed at 8 dp.
        OutlinedTextFieldDefaults.ContainerBox(
            true,
            false,
            this.interactionSource,
            this.colors,
            RoundedCornerShape(8.dp)
        )
    }
}
