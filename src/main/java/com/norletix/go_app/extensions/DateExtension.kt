/*
 * Provides extension functions that turn Date, OffsetDateTime and Period values into display text,
 * server timestamps, relative phrases and PrettyTime durations. Most formatters build a new
 * SimpleDateFormat on each call with the device's default locale, so month and weekday names
 * follow that locale. The relative functions check DateUtils.isToday first and otherwise call
 * PrettyTime. formattedDifference parses a timestamp string and splits the gap into hours, minutes
 * and seconds for UiText string resources.
 */
package com.norletix.go_app.extensions

import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter
import android.text.format.DateUtils
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.round
import org.ocpsoft.prettytime.Duration
import org.ocpsoft.prettytime.PrettyTime
import org.ocpsoft.prettytime.impl.DurationImpl
import org.ocpsoft.prettytime.impl.ResourcesTimeUnit
import org.ocpsoft.prettytime.units.Day
import org.ocpsoft.prettytime.units.Month
import org.ocpsoft.prettytime.units.Week
import org.ocpsoft.prettytime.units.Year

/**
 * Milliseconds per second; formattedDifference divides the millisecond remainder left after whole
 * hours and minutes by this to get seconds.
 */
const val SECONDS_IN_MILLI = 1000L

/** The conversion key for DAYS to MILLISECONDS. */
const val DAYS_IN_MILLI = 86_400_000L
const val HOURS_IN_MILLI = 3_600_000L
const val MINUTES_IN_MILLI = 60_000L

/**
 * "hh" is the 12-hour clock (01–12), so the "a" marker is needed to tell morning from afternoon.
 */
fun Date.formatToInspectionItemDateTime(): String =
    SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).format(this)

fun Date.formatToInspectionItemDate(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

fun Date.formatToDateAtTime(): String =
    SimpleDateFormat("MMM d, yyyy 'at' h:mm a", Locale.getDefault()).format(this)

fun Date.formatToTime(): String =
    SimpleDateFormat("h:mm a", Locale.getDefault()).format(this)

/**
 * The separator is placed into the pattern without quotes, so callers must pass text with no
 * pattern letters in it, or those letters would be read as date fields.
 */
fun Date.formatToFullTimestamp(dateTimeSeparator: String = "·"): String =
    SimpleDateFormat("EEE, MMM d, y $dateTimeSeparator h:mm a", Locale.getDefault()).format(this)

fun Date.formatToDayOfWeekMonthDay(): String =
    SimpleDateFormat("E, MMM d", Locale.getDefault()).format(this)

fun Date.formatToDayOfWeekMonthDayYear(): String =
    SimpleDateFormat("EEE, MMM dd, yyyy", Locale.getDefault()).format(this)

fun Date.formatToDayOfWeekMonthDayYearWithDot(): String =
    SimpleDateFormat("EEE \u2022 MMM dd, yyyy", Locale.getDefault()).format(this)

fun Date.formatToTwoLineFullTimestamp(): String =
    SimpleDateFormat("EEE, MMM dd, yyyy\nh:mm a", Locale.getDefault()).format(this)

fun Date.formatToSingleLineFullTimestamp(): String =
    SimpleDateFormat("MM/dd/yyyy h:mm a", Locale.getDefault()).format(this)

fun Date.formatToSingleLineMonthDayYear(): String =
    SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(this)

fun Date.formatToMonthDay(): String =
    SimpleDateFormat("MMM d", Locale.getDefault()).format(this)

fun Date.formatToDescriptiveDateFormat(): String =
    SimpleDateFormat("EEE, MMM d, y", Locale.getDefault()).format(this)

fun Date.formatToFullMonthDayYear(): String =
    SimpleDateFormat("MMMM d, y", Locale.getDefault()).format(this)

fun Date.formatToYearMonthDay(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(this)

fun Date.formatToMonthDayYear(): String =
    SimpleDateFormat("MMM d, y", Locale.getDefault()).format(this)

fun Date.formatToMonthDayYearTime(): String =
    SimpleDateFormat("MMM d, y h:mm a", Locale.getDefault()).format(this)

fun Date.formatToMonthDayTime(): String =
    SimpleDateFormat("MMM d h:mm a", Locale.getDefault()).format(this)

/**
 * Builds the relative phrase, then the abbreviated weekday, month and day, for example "Today · "
 * followed by that date text.
 */
fun Date.formatToRelativeDateDayOfWeekMonthDay(): String =
    "${formatToRelativeDate()} · ${formatToDayOfWeekMonthDay()}"

fun Date.formatToRelativeDateDayOfWeekMonthDayTime(): String =
    "${formatToRelativeDate()} · ${formatToFullTimestamp()}"

fun Date.formatToBuildTimestamp(): String =
    SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).format(this)

/**
 * Worked example: a diff of 5,430,000 ms gives 1 hour, then 1,830,000 / 60,000 = 30 minutes, then
 * 30,000 / 1,000 = 30 seconds, so the hour-and-minute resource is chosen. Seconds are shown only
 * when both hours and minutes are zero. If otherDate does not parse, it is measured against the
 * current time.
 */
fun Date.formattedDifference(otherDate: String): UiText {
    val date1 = otherDate.parseTimeStamp() ?: Date()

    val diff = this.time - date1.time

    val hours = diff / HOURS_IN_MILLI
    val minutes = diff % HOURS_IN_MILLI / MINUTES_IN_MILLI
    val seconds = diff % HOURS_IN_MILLI % MINUTES_IN_MILLI / SECONDS_IN_MILLI

    return when {
        hours > 0 && minutes > 0 -> {
            UiText.StringResource(R.string.format_timer_hr_min, hours, minutes)
        }
        hours > 0 -> {
            UiText.StringResource(R.string.format_timer_hr, hours)
        }
        minutes > 0 -> {
            UiText.StringResource(R.string.format_timer_min, minutes)
        }
        else -> {
            UiText.StringResource(R.string.format_timer_sec, seconds)
        }
    }
}

/**
 * With now given, PrettyTime phrases this date relative to that reference; without it, relative to
 * the current time.
 */
fun Date.formatToTimeSince(now: Date? = null): String = now?.let {
    PrettyTime(now).format(this)
} ?: PrettyTime().format(this)

/**
 * Any time on the current calendar day gives the label; all other dates get a PrettyTime phrase
 * measured from now.
 */
fun Date.formatToRelativeDate(today: String = "Today"): String {
    if (DateUtils.isToday(this.time)) {
        return today
    }
    return PrettyTime().format(this)
}

/**
 * abs makes the result the same whichever date is earlier.
 */
fun Date.numOfDays(otherDate: Date): Double =
    round(abs((this.time - otherDate.time) / DAYS_IN_MILLI).toDouble())

/**
 * "HH" is the 24-hour clock and "XXX" writes the zone offset with a colon, or Z for a zero offset.
 */
fun Date.formatToServerTimestamp(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()).format(this)

/**
 * period is a Calendar field constant such as Calendar.DAY_OF_MONTH. The result is true only when
 * the current time is strictly after this date moved forward by amount of that field.
 */
fun Date.hasBeenOver(amount: Int, period: Int): Boolean {
    val cal = Calendar.getInstance()

    cal.time = this
    cal.add(period, amount)

    return Date().after(cal.time)
}

/**
 * Keeps the same instant; the offset itself is not carried into the Date.
 */
fun OffsetDateTime.toDate(): Date = Date(this.toInstant().toEpochMilli())

/**
 * Goes through the "MMM d, y h:mm a" text, so seconds and milliseconds are gone before
 * coalesceLocalDateTime reads it back.
 */
fun Date.toLocalDateTime(): LocalDateTime = formatToMonthDayYearTime().coalesceLocalDateTime()

/**
 * Formats this date-time to a String with the given date pattern string value.
 */
fun OffsetDateTime.formatTo(pattern: String): String = format(DateTimeFormatter.ofPattern(pattern))

/**
 * PrettyTime uses now as its reference, so the duration runs from now to this date-time.
 */
fun OffsetDateTime.toPrettyDuration(now: OffsetDateTime = OffsetDateTime.now()): String =
    PrettyTime(now.toDate()).formatDuration(toDate())

/**
 * Uses the largest non-zero field. Years win over months. Days from 7 to 29 become whole weeks, so
 * 17 days gives 2 weeks and the rest is dropped. Any other day count, including 0 and 30, stays in
 * days.
 */
val Period.toDuration: Duration get() {
    val (quantity, timeUnit) = when {
        years != 0 -> this.years to Year()
        months != 0 -> this.months to Month()
        days in 7..29 -> (this.days / 7) to Week()
        else -> this.days to Day()
    }

    // The cast works because each of the four units chosen above is a ResourcesTimeUnit.
    return DurationImpl().apply { setQuantity(quantity.toLong()); setUnit(timeUnit as ResourcesTimeUnit) }
}

// The moment millis milliseconds after this one, e.g. a cache entry's time stamp plus its
// lifetime.
fun Date.addMillis(millis: Long): Date = Date(time + millis)

// Reads "MMM d, y h:mm a" (formatToMonthDayYearTime's form); null when the text does not parse.
fun String.parseMonthDayYearTime(): Date? {
    // DateFormat.parse(String) reads from the start of the text and ignores anything after a valid
    // match.
    return try {
        SimpleDateFormat("MMM d, y h:mm a", Locale.getDefault()).parse(this)
    } catch (e: java.text.ParseException) {
        null
    }
}
