/*
 * Double and Int helpers for number text and cents arithmetic; the formatters return an empty
 * string when formatting throws, rounding goes through BigDecimal, and the comparisons treat null
 * as no match.
 */
package com.norletix.go.common.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt
import timber.log.Timber

fun Double.format(pattern: String): String = DecimalFormat(pattern).format(this)

@Deprecated("Deprecated")
fun Double.formatCurrency(currencySymbol: String?): String {
  val numberFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
  numberFormat.applyPattern("#,##0.00")
  numberFormat.maximumFractionDigits = 2

  try {
    return currencySymbol?.let { it + numberFormat.format(this) }
      ?: NumberFormat.getCurrencyInstance(Locale.US).format(this)
  } catch (e: Exception) {
    return ""
  }

}

fun Double.formatNumber(): String {
  val numberFormat = NumberFormat.getNumberInstance(Locale.US)
  numberFormat.maximumFractionDigits = 9

  try {
    return numberFormat.format(this)
  } catch (e: Exception) {
    return ""
  }
}

fun Int.fromCents(): Double = this.toDouble() / 100.0
/**
 * Builds the BigDecimal from the decimal string rather than the binary value, so 2.345 rounds
 * half-even to 2.34.
 */
fun Double.round(places: Int = 2): Double = BigDecimal(toString())
  .setScale(places, RoundingMode.HALF_EVEN)
  .toDouble()
@Deprecated("Deprecated")
fun Double.roundTwoDecimalPlaces(): Double = BigDecimal(toString())
  .setScale(2, RoundingMode.HALF_EVEN)
  .toDouble()

/**
 * Multiplies by 100 and rounds to the nearest Int, so 12.34 becomes 1234, which fromCents turns
 * back into 12.34.
 */
fun Double.toCents(): Int = times(100).roundToInt()
/**
 * A null on either side yields false, so isGreaterThan and isLessThan can both be false.
 */
fun Double?.isGreaterThan(other: Double?): Boolean =
  this != null && other != null && this > other

fun Double?.isLessThan(other: Double?): Boolean =
  this != null && other != null && this < other

fun Double.toCurrencyString(
  currencySymbol: String? = null,
  locale: Locale = Locale.getDefault(),
  numberFormat: NumberFormat = NumberFormat.getCurrencyInstance(locale),
  decimalPlaces: Int? = null,
): String {
  val currency = numberFormat.currency

  // Override using decimalPlaces param if it is passed in,
  // fall back to currency.defaultFractionDigits if it is available,
  // default to 2 if neither are available
  val fractionDigits = decimalPlaces ?: currency?.defaultFractionDigits ?: 2

  // Setting both bounds fixes the digit count, so 5.0 with two places prints as $5.00 in a US
  // locale.
  numberFormat.maximumFractionDigits = fractionDigits
  numberFormat.minimumFractionDigits = fractionDigits

  return runCatching {
    var result = numberFormat.format(this).run {
      val currencySymbol = currencySymbol
      // The custom symbol replaces the locale's symbol only when the format has a currency;
      // otherwise the text stays as formatted.
      if (currencySymbol != null && currency != null) {
        replace(currency.getSymbol(locale), currencySymbol)
      } else this
    }

    result.trim()
  }.onFailure {
    Timber.e(it, "toCurrencyString failed")
  }.getOrDefault("")
}
