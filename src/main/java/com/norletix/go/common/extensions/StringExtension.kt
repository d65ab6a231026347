/*
 * Parses timestamp strings into Date or OffsetDateTime, returning null instead of throwing when
 * the text cannot be read.
 */
package com.norletix.go.common.extensions

import org.threeten.bp.OffsetDateTime
import timber.log.Timber
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.parseTimeStamp(): Date? {
    return try {
        val iso8601Stamped: DateFormat
        // A 24-character stamp carries a trailing zone designator and is read as UTC
        if (this.length == 24) {
            iso8601Stamped = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
            iso8601Stamped.timeZone = TimeZone.getTimeZone("UTC")
        } else {
            // Any other length must end with a numeric zone offset, such as +0000, right after the
            // milliseconds.
            iso8601Stamped = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        }
        // Only ParseException is caught and logged, so any other exception from parsing reaches
        // the caller.
        iso8601Stamped.parse(this)
    } catch (e: ParseException) {
        Timber.w(e)
        null
    }
}

fun String.toOffsetDateTimeOrNull(): OffsetDateTime? {
    // runCatching absorbs any parse failure, so malformed or offset-less text yields null.
    return runCatching {
        OffsetDateTime.parse(this)
    }.getOrNull()
}
