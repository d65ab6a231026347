/*
 * Tells whether a nullable date falls in the current calendar year.
 */
package com.norletix.go_app.extensions

import java.util.Calendar
import java.util.Date
import java.util.Locale

fun isCurrentYear(date: Date?): Boolean {
    val calendar = Calendar.getInstance(Locale.getDefault())
    val currentYear = calendar.get(Calendar.YEAR)
    // A null date skips the check and gives false.
    date?.let {
        calendar.time = it
        if (currentYear == calendar.get(Calendar.YEAR)) {
            return true
        }
    }
    return false
}
