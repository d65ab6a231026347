/*
 * Shows a decimal-formatted version of the raw field text in a Compose text field. The formatting
 * itself is delegated to DecimalFormatter, and the cursor stays pinned to the end of the text.
 */
package com.norletix.go_app.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.norletix.go_app.views.compose.transformations.DecimalFormatter

class DecimalInputVisualTransformation(
    private val decimalFormatter: DecimalFormatter
) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val rawText = text.text
        val formattedText = decimalFormatter.formatForVisual(rawText)
        // The formatted text can differ in length from the raw text. Each offset is therefore
        // mapped to the end of the other string, which avoids any character-by-character mapping.
        val offsetMapping = FixedCursorOffsetMapping(rawText.length, formattedText.length)

        // Span and paragraph styles are carried over unchanged from the input text.
        return TransformedText(
            text = AnnotatedString(
                text = formattedText,
                spanStyles = text.spanStyles,
                paragraphStyles = text.paragraphStyles
            ),
            offsetMapping = offsetMapping
        )
    }
}
