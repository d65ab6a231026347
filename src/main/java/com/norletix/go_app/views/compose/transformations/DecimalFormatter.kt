package com.norletix.go_app.views.compose.transformations

import java.text.DecimalFormatSymbols

/**
 * Formats decimal input in the locale's symbols: [cleanup] filters what the user types down to a
 * valid number (digits and at most one decimal separator, which may not lead), and
 * [formatForVisual] adds grouping separators to the integer part for display only.
 */
class DecimalFormatter(
    symbols: DecimalFormatSymbols = DecimalFormatSymbols.getInstance(),
) {
    private val groupingSeparator = symbols.groupingSeparator
    private val decimalSeparator = symbols.decimalSeparator

    fun cleanup(input: String): String {
        // Any run of zeros alone collapses to a single zero.
        if (input.matches("0+".toRegex())) return "0"

        val result = StringBuilder()
        var hasDecimalSeparator = false
        for (char in input) {
            if (char.isDigit()) {
                result.append(char)
            } else if (char == decimalSeparator && !hasDecimalSeparator && result.isNotEmpty()) {
                result.append(char)
                hasDecimalSeparator = true
            }
        }
        return result.toString()
    }

    fun formatForVisual(input: String): String {
        val parts = input.split(decimalSeparator)
        val integerPart = parts[0]
            .reversed()
            .chunked(3)
            .joinToString(separator = groupingSeparator.toString())
            .reversed()
        val fractionPart = parts.getOrNull(1)
        return if (fractionPart == null) integerPart else integerPart + decimalSeparator + fractionPart
    }
}
