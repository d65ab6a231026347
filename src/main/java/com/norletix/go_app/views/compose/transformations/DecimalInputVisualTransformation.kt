/*
 * Shows DecimalFormatter.formatForVisual's output and maps the cursor as if every added or removed
 * character sat before it, shifting offsets by the length difference and clamping at 0.
 */
package com.norletix.go_app.views.compose.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DecimalInputVisualTransformation(
    private val decimalFormatter: DecimalFormatter
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val transformedText = decimalFormatter.formatForVisual(originalText)

        val offsetMapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (offset == 0) return 0
                // If a 4-character text becomes 5 characters, offset 2 maps to 5 - 4 + 2 = 3,
                // while offset 0 stays at the start.
                return maxOf(0, transformedText.length - text.length + offset)
            }

            override fun transformedToOriginal(offset: Int): Int {
                return maxOf(0, text.length - transformedText.length + offset)
            }
        }

        return TransformedText(AnnotatedString(transformedText), offsetMapping)
    }
}
