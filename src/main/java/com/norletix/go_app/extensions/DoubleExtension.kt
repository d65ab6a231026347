package com.norletix.go_app.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * @param [Double.currencySymbol] ensure that you pass in a currencySymbol here instead of using the default behavior of
 * NumberFormat. The NumberFormat method is locked into US Locale.
 * @return up to two decimal places, two decimal places minimum
 */
@Deprecated(
    message = "Locked into US Locale",
    replaceWith = ReplaceWith("toCurrencyString(currencySymbol)", "com.norletix.go_app.extensions.toCurrencyString")
)
fun Double.formatCurrency(currencySymbol: String?): String {
    // Cast to DecimalFormat so applyPattern can force grouping and exactly two decimals.
    val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    formatter.applyPattern("#,##0.00")
    formatter.maximumFractionDigits = 2

    return try {
        // A null symbol falls back to the US currency format; any exception yields "".
        currencySymbol?.let { "${it}${formatter.format(this)}" }
            ?: NumberFormat.getCurrencyInstance(Locale.US).format(this)
    } catch (exception: Exception) {
        ""
    }
}

fun Double.formatNumber(): String {
    val formatter = NumberFormat.getNumberInstance(Locale.US)
    // Up to nine fraction digits, no padding: 1234.5 formats as "1,234.5".
    formatter.maximumFractionDigits = 9

    return try {
        formatter.format(this)
    } catch (exception: Exception) {
        ""
    }
}

/**
 *
 * @return Double rounded to the nearest second decimal place
 **/
@Deprecated(
    message = "Use Double.round(places: Int) instead",
    replaceWith = ReplaceWith("round()", "import com.norletix.go_app.extensions.round")
)
/**
 * Rounds the decimal text, not the binary value: 2.675 becomes 2.68 and 2.665 becomes 2.66. NaN
 * and infinity throw here.
 */
fun Double.roundTwoDecimalPlaces() =
    BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_EVEN).toDouble()

/**
 *
 * Rounds the double to the specified number of decimal places
 *
 * If no argument is provided the default will be 2 decimal places
 *
 * @param[places] the number of decimal places to round the number to.
 *
 * @return Double rounded to the nearest nth decimal place
 */
fun Double.round(places: Int = 2): Double = BigDecimal(this.toString()).setScale(places, RoundingMode.HALF_EVEN).toDouble()

/**
 * Convert Double to Currency
 *
 * @param currencySymbol <optional> currency symbol to override default
 * @param locale <optional> Locale to use, defaults to user's default Locale
 * @param numberFormat <optional> defaults to the user's currency format
 * @param decimalPlaces <optional> set decimal places (rounded for display purposes only, value is unchanged)
 *
 * @see [NumberFormat.getCurrencyInstance]
 */
fun Double.toCurrencyString(
    currencySymbol: String? = null,
    locale: Locale = Locale.getDefault(),
    numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale),
    decimalPlaces: Int? = null
): String {
    with(numberFormat) {
        val originalCurrency = currency
        // A format with no currency uses two decimals.
        val backupNumberDecimals = originalCurrency?.defaultFractionDigits ?: 2
        // Minimum equals maximum, so the digits are fixed: 5.0 in USD prints "$5.00".
        maximumFractionDigits = decimalPlaces ?: backupNumberDecimals
        minimumFractionDigits = decimalPlaces ?: backupNumberDecimals
        return runCatching {
            format(this@toCurrencyString)
                .let {
                    if (currencySymbol != null && originalCurrency != null)
                        // The symbol is swapped only when the format has a currency to replace.
                        it.replace(originalCurrency.getSymbol(locale), currencySymbol)
                    else
                        it
                }
                .trim()
        }.onFailure {
            // Failures are logged, and the caller gets an empty string.
            Timber.e(it, "toCurrencyString failed")
        }.getOrDefault("")
    }
}

/**
 * @return true if Double > compared Double
 **/
infix fun Double?.isGreaterThan(other: Double?): Boolean {
    // A null on either side always gives false.
    return !(this == null || other == null) && this > other
}

/**
 * @return true if Double < compared Double
 **/
infix fun Double?.isLessThan(other: Double?): Boolean {
    return !(this == null || other == null) && this < other
}

/**
 * @return the formatted string of the Double
 * @param pattern java.text.DecimalFormat pattern Ex. "#0.00"
 */
fun Double.format(pattern: String): String {
    // An invalid pattern throws IllegalArgumentException.
    val decimalFormat = DecimalFormat(pattern)

    return decimalFormat.format(this)
}

/**
 * @return the Double or Float multiplied by 100 and rounded as an integer
 * Ex. 5.24 would return 524 ($5.24)
 */
fun Double.toCents(): Int = (this * 100).roundToInt()

/**
 * @return An Int divided by 100 to return a Double or Float
 * Ex. 524 (5.24 * 100) would return 5.24
 */
fun Int.fromCents(): Double = this.toDouble() / 100

// The amount with two decimals and no symbol or grouping (e.g. 1.5 -> "1.50"), for an input field
// that takes amounts.
fun Double.asGoCurrencyFormatted(): String = DecimalFormat("0.00", java.text.DecimalFormatSymbols(Locale.US)).format(this)
