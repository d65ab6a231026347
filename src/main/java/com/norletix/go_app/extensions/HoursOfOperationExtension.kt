/*
 * Finds the opening-hours entry of the nearest following day that has one, wrapping from Saturday
 * to Sunday. The day is given as an English name or as a number from 1 (Sunday) to 7. Both
 * overloads locate the day in the private arrays at the end, whose positions pair each name with
 * its number. They then walk forward, comparing each entry's converted day number.
 */
package com.norletix.go_app.extensions

import com.norletix.go_app.models.shop.DayData
import com.norletix.go_app.models.shop.HoursOfOperation
import java.util.Locale

/**
 * Trace: "Saturday" is index 6, the last, so the search starts at index 0, day 1. Each miss
 * advances and wraps, and reaching the start index returns null. The start day itself is never
 * checked, so hours only on that day give null. Unknown names throw IllegalStateException.
 */
fun HoursOfOperation.hoursForNextOpenDay(after: String): DayData? {
    val afterLower = after.lowercase(Locale.getDefault())

    if (openingHours.isNullOrEmpty()) return null

    val currentIndex = daysAsString.indexOf(afterLower)

    if (currentIndex == -1) {
        throw IllegalStateException("Day does not exists?")
    }

    var arrayIndex = if (currentIndex == daysAsInts.lastIndex) 0 else currentIndex + 1

    var available = openingHours?.firstOrNull {
        val day = it.toCalendarDayOfWeek()
        day != null && day == daysAsInts[arrayIndex]
    }

    while (available == null) {
        arrayIndex = if (arrayIndex == daysAsInts.lastIndex) 0 else arrayIndex + 1
        if (arrayIndex != currentIndex) {
            available = openingHours?.firstOrNull {
                val day = it.toCalendarDayOfWeek()
                day != null && day == daysAsInts[arrayIndex]
            }
        } else {
            return null
        }
    }

    return available
}

/**
 * Same search keyed by day number; values outside 1 to 7 throw IllegalStateException.
 */
fun HoursOfOperation.hoursForNextOpenDay(after: Int): DayData? {
    if (openingHours.isNullOrEmpty()) return null

    val currentIndex = daysAsInts.indexOf(after)

    if (currentIndex == -1) {
        throw IllegalStateException("Day does not exists?")
    }

    var arrayIndex = if (currentIndex == daysAsInts.lastIndex) 0 else currentIndex + 1

    var available = openingHours?.firstOrNull {
        val day = it.toCalendarDayOfWeek()
        day != null && day == daysAsInts[arrayIndex]
    }

    while (available == null) {
        arrayIndex = if (arrayIndex == daysAsInts.lastIndex) 0 else arrayIndex + 1
        if (arrayIndex != currentIndex) {
            available = openingHours?.firstOrNull {
                val day =  it.toCalendarDayOfWeek()
                day != null && day == daysAsInts[arrayIndex]
            }
        } else {
            return null
        }
    }

    return available
}

private val daysAsString = arrayOf("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday")
private val daysAsInts = arrayOf(1,2,3,4,5,6,7)
