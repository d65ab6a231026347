package com.norletix.go_app.views.compose.form

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.theme.NorletixTheme

/**
 * Placeholder of a form text field, in the placeholder gray.
 */
@Composable
fun PlaceHolderText(text: String) {
    Text(
        text = text,
        color = NorletixTheme.color.gray.gray200,
        style = NorletixTheme.typography.body1,
    )
}
