/*
 * Provides string helpers for capitalizing, URL checks and rewriting, text cleanup, and parsing
 * numbers, currency, dates and times. The parsers build a fresh formatter per call and turn parse
 * failures into null, so callers test for null rather than catch. Number parsing uses US
 * conventions, while date patterns follow the device's default locale.
 */
package com.norletix.go_app.extensions

import com.norletix.go.common.ui.views.UiText
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import java.net.MalformedURLException
import java.net.URL
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

fun String.capitalizeWords(): String = split(" ").joinToString(" ") { word -> word.capitalize() }

fun String.capitalizeFirstChar(locale: Locale = Locale.getDefault()): String {
    return if (this.isNotEmpty()) {
        val first = get(0)
        buildString {
            append(if (first.isLowerCase()) first.uppercase(locale) else first.toString())
            append(substring(1))
        }
    } else {
        this
    }
}

fun String.isURL(): Boolean {
    return try {
        URL(this)
        true
    } catch (e: MalformedURLException) {
        false
    }
}

fun String.sanitizeFilestackUrl(imageHandleRegex: Regex = Regex("/(\\w{13,})(?![=.])")): String {
    val url = URL(this)
    val imageHandle = imageHandleRegex.find(url.path)?.groupValues?.get(0) ?: throw IllegalArgumentException("Unable to find Filestack image key")
    return "${url.protocol}://${url.host}$imageHandle"
}

/**
 * Swaps each slash for a marker and back, so a value can travel inside one path segment.
 */
fun String.sanitizeForUrl(replace: Boolean = true): String {
    return if (replace) {
        replace("/", "!q9P@")
    } else {
        replace("!q9P@", "/")
    }
}

/**
 * Strings of 17 or more characters lose every o, i and q in either case; shorter ones are returned
 * unchanged.
 */
fun String.sanitizedBarcode() = if (this.length >= 17) this.replace("[oiqOIQ]".toRegex(), "") else this

fun String?.removeExcessWhitespace(): String? {
    return this?.replace("\\s+".toRegex(), " ")?.trim()
}

fun String.removeHtml(): String {
    // Obviously not safe for all instances use, but safe for generally stripping html
    return replace("<[^>]+>".toRegex(), "").trim()
}

fun String.truncate(size: Int): String {
    // The ellipsis is added beyond size, so "abcdef".truncate(3) gives "abc…", four characters.
    return if (this.length > size) this.take(size) + "\u2026" else this
}

fun String.parseNumber(): Double? {
    return try {
        val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
            maximumFractionDigits = 9
        }
        // NumberFormat parses a leading number and ignores trailing text, so "1,234.5kg" gives
        // 1234.5; text with no leading number throws and becomes null.
        formatter.parse(this.trim())?.toDouble()
    } catch (e: Exception) {
        null
    }
}

fun String.parseInteger(): Int? {
    return try {
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        // Fractions are truncated by toInt, so "3.9" gives 3.
        formatter.parse(this.trim())?.toInt()
    } catch (e: Exception) {
        null
    }
}

fun String.parseCurrency(currencySymbol: String?): Double? {
    val formatMaxDigits = 2
    val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
        maximumFractionDigits = formatMaxDigits
    }

    return try {
        // With a symbol, it is stripped and the rest parsed with US grouping, so "$1,234.56" with
        // "$" gives 1234.56; without one, the text must follow the default locale's currency
        // format.
        val parsedString = if (currencySymbol != null) {
            formatter.parse(this.replace(currencySymbol, "").trim())
        } else {
            NumberFormat.getCurrencyInstance().parse(this.trim())
        }
        parsedString?.toDouble()
    } catch (e: Exception) {
        null
    }
}

fun String?.toCurrencyDouble(
    currencySymbol: String? = null,
    locale: Locale = Locale.US,
    decimalPlaces: Int = Currency.getInstance(locale).defaultFractionDigits
): Double? {
    if (this == null) return null
    // The symbol defaults to the locale's own, "$" for the US default, and decimalPlaces to that
    // currency's fraction digits, 2 for USD.
    val symbol = currencySymbol ?: Currency.getInstance(locale).getSymbol(locale)
    val stringValue = this.replace(symbol, "").trim()

    return try {
        val formatter = NumberFormat.getInstance(locale).apply {
            maximumFractionDigits = decimalPlaces
            minimumFractionDigits = decimalPlaces
        }
        formatter.parse(stringValue)?.toDouble()
    } catch (e: Exception) {
        null
    }
}

fun String.parseSingleLineTimeStamp(): Date? {
    return try {
        // Month names and the AM/PM marker must match the device's default locale.
        SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun String.parseInspectionItemDateTime(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun String.parseMonthDayYear(): Date? {
    return try {
        SimpleDateFormat("MMM d, y", Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun String.parseYearMonthDay(): Date? {
    return try {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    }
}

fun String.parseToNewDateFormat(pattern: String = "MM/dd/yyyy"): String? {
    try {
        // Input must be ISO yyyy-MM-dd; parseLocalDate returns null on failure, so an unparseable
        // string falls through to the final null.
        val localDate = parseLocalDate("yyyy-MM-dd")
        val formatter = DateTimeFormatter.ofPattern(pattern)
        if (localDate != null) {
            return localDate.format(formatter)
        }
    } catch (e: DateTimeParseException) {
        return null
    }
    return null
}

fun String.parseLocalDateTime(pattern: String = "MMM d, y h:mm a"): LocalDateTime? {
    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        LocalDateTime.parse(this, formatter)
    } catch (e: DateTimeParseException) {
        null
    }
}

fun String.parseLocalDate(pattern: String = "MMM d, y"): LocalDate? {
    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        LocalDate.parse(this, formatter)
    } catch (e: DateTimeParseException) {
        null
    }
}

fun String.parseLocalTime(): LocalTime? {
    return try {
        // Accepts ISO local times such as "09:30" or "09:30:15", the form isOpenNow reads from
        // opening hours.
        LocalTime.parse(this)
    } catch (e: DateTimeParseException) {
        null
    }
}

fun String?.coalesceLocalDateTime(): LocalDateTime {
    return this?.let {
        // Tries the default date-time pattern, then a date-only string at midnight; a null
        // receiver or two failed parses yield the current time.
        it.parseLocalDateTime() ?: it.parseLocalDate()?.atStartOfDay()
    } ?: LocalDateTime.now()
}

fun String.toUiText(): UiText {
    return UiText.DynamicString(this)
}
