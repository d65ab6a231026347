/*
 * Shows a field's raw digit string as a currency amount: the digits are read as minor units,
 * divided by 100 and formatted with the locale's currency format without grouping. Cursor
 * positions go through the inner CurrencyOffsetMapping, which shifts them by the symbol's length
 * and by one for the decimal separator. The result is clamped to the formatted text.
 */
package com.norletix.go_app.views.compose.transformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.NumberFormat
import java.util.Locale

class CurrencyTransformation(
    val locale: Locale = Locale.getDefault()
) : VisualTransformation {
    /**
     * Grouping is off, so the only character added between digits is the decimal separator, which
     * is what the offset mapping counts on.
     */
    private val currencyFormat = NumberFormat.getCurrencyInstance(locale).apply {
        isGroupingUsed = false
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // The raw input is a number of minor units (e.g. cents)
        val rawText = text.text.toDoubleOrNull()
        val amount = rawText?.toDouble()
            ?.div(other = 100) ?: 0.0

        val formatted = currencyFormat.format(amount)
        val mapping = CurrencyOffsetMapping(length = text.length)
        return TransformedText(
            AnnotatedString(formatted),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int =
                    mapping.originalToTransformed(offset).coerceIn(0, formatted.length)

                override fun transformedToOriginal(offset: Int): Int =
                    mapping.transformedToOriginal(offset)
            }
        )
    }

    /**
     * Two instances with the same locale compare equal, matching hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrencyTransformation) return false
        return locale == other.locale
    }

    override fun hashCode(): Int = locale.hashCode()

    inner class CurrencyOffsetMapping(
        private val length: Int
    ) : OffsetMapping {

        private val currencySymbolOffset =
            currencyFormat.currency?.getSymbol(locale)?.length ?: 0

        private val decimalOffset = 1
        // Index where the last two digits begin; for "1234" it is 2, so offsets 2 and later move
        // one place right to get past the separator.
        private val decimalPos = length - 2

        override fun originalToTransformed(offset: Int): Int {
            var transformedOffset = offset + currencySymbolOffset
            // One or two digits are shown padded with leading zeros and a separator
            if (length in 1..2) {
                // Example: "5" is shown as a zero, the separator, a zero and the digit, so offset
                // 1 moves past the symbol plus three extra characters.
                transformedOffset += 4 - length
            } else if (offset >= decimalPos) {
                transformedOffset += decimalOffset
            }
            return transformedOffset
        }

        override fun transformedToOriginal(offset: Int): Int {
            var originalOffset = offset - currencySymbolOffset
            if (length in 1..2) {
                originalOffset -= 4 - length
            } else if (offset > decimalPos) {
                originalOffset -= decimalOffset
            }
            return (if (originalOffset >= 0) originalOffset else length - 1).coerceIn(0, length)
        }
    }
}
