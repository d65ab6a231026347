/*
 * Maps a DayData's day name and its open and close time strings to Calendar weekday constants and
 * short localized time text.
 */
package com.norletix.go_app.extensions

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import com.norletix.go_app.models.shop.DayData
import java.util.Calendar
import java.util.Locale

/**
 * Lowercasing makes the match ignore case, but only full English day names match; abbreviations
 * and any other text give null.
 */
fun DayData.toCalendarDayOfWeek(): Int? = when (this.day.lowercase(Locale.getDefault())) {
    "sunday" -> Calendar.SUNDAY
    "monday" -> Calendar.MONDAY
    "tuesday" -> Calendar.TUESDAY
    "wednesday" -> Calendar.WEDNESDAY
    "thursday" -> Calendar.THURSDAY
    "friday" -> Calendar.FRIDAY
    "saturday" -> Calendar.SATURDAY
    else -> null
}

/**
 * Gives null when openTime is null or parseLocalTime yields null; otherwise formats in SHORT
 * style, such as "9:00 AM" in a US locale.
 */
fun DayData.openTimeLocalized(): String? {
    return openTime?.parseLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
}

fun DayData.closeTimeLocalized(): String? {
    return closeTime?.parseLocalTime()?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
}
