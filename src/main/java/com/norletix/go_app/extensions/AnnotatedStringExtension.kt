package com.norletix.go_app.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

import com.norletix.go_app.theme.NorletixTheme

/**
 * Adds a styled "required" label (bullet point) to the string.
 *
 * This is a convenience extension that applies specific styling (red color, consistent size, baseline alignment)
 * to ensure "required" indicators are visually distinct and have consistent appearance across the app.
 *
 * Example:
 * ```kotlin
 * buildAnnotatedString {
 *     append("Field Name")
 *     makeRequiredLabel()
 * }
 * ```
 */
@Composable
fun AnnotatedString.Builder.makeRequiredLabel(fontSize: TextUnit = NorletixTheme.typography.body1.fontSize) {
    // BaselineShift(0.2f) raises the bullet by a fifth of its font size, about 3.2sp at 16sp.
    withStyle(
        SpanStyle(
            color = NorletixTheme.color.red.red700,
            fontSize = fontSize,
            baselineShift = BaselineShift(0.2f),
        )
    ) {
        append("•")
    }
}
