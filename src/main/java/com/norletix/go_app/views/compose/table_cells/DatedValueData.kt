/*
 * Turns an optional year-month-day string, once at construction, into two display strings kept
 * next to a label, value and id. One is a weekday-style formatted date. The other is a relative
 * PrettyTime phrase, or todayString when the date is today.
 */
package com.norletix.go_app.views.compose.table_cells

import android.text.format.DateUtils
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYearWithDot
import com.norletix.go_app.extensions.parseYearMonthDay
import org.ocpsoft.prettytime.PrettyTime

class DatedValueData(
    val dateString: String? = null,
    val label: String,
    val value: String,
    val id: Int,
    val todayString: String,
) {
    val formattedDate: String
    val prettyDate: String

    init {
        val date = dateString?.parseYearMonthDay()
        formattedDate = date?.formatToDayOfWeekMonthDayYearWithDot() ?: ""
        // Only a date falling today uses todayString; with no date it is empty, like formattedDate.
        prettyDate = if (date == null || !DateUtils.isToday(date.time)) {
            // PrettyTime measures against the current time when it runs, so prettyDate is fixed at
            // construction and goes stale for long-lived instances.
            date?.let { PrettyTime().format(it) } ?: ""
        }
        else {
            todayString
        }
    }
}
