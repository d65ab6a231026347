package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

internal class TireFieldPlaceholderLambda(
    private val placeHolder: String
) {
    @Composable
    operator fun invoke() {
        // The placeholder text is shown as given, with its color and style taken from
        // NorletixTheme.
        Text(
            text = this.placeHolder,
            color = NorletixTheme.color.gray.gray200,
            style = NorletixTheme.typography.body1
        )
    }
}
