/*
 * Displays a "not set" placeholder label, using the placeholder text color from the given
 * ThemeColors and the body2 typography from NorletixTheme, for use where no tire configuration
 * value exists.
 */
package com.norletix.go_app.features.inspections.form.tires

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

import app.theme.ThemeColors

class TireConfigInfoContent(
    private val uiLibraryColors: ThemeColors
) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.not_set),
            color = uiLibraryColors.text.copy.placeholder,
            style = NorletixTheme.typography.body2
        )
    }
}
