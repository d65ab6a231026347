/*
 * Decides from today's opening hours whether a shop is open at the current local time, returning
 * null when today's hours or either time cannot be found or parsed.
 */
package com.norletix.go_app.extensions

import com.norletix.go_app.models.shop.Shop
import org.threeten.bp.LocalTime
import java.util.Calendar

fun Shop.isOpenNow(): Boolean? {
    val now = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
    val openingHours = hoursOfOperation?.openingHours?.firstOrNull {
        it.toCalendarDayOfWeek() == now
    }

    val currentTime = LocalTime.now()

    val openTime = openingHours?.openTime?.parseLocalTime()
    val closeTime = openingHours?.closeTime?.parseLocalTime()

    return if (openingHours != null && openTime != null && closeTime != null) {
        if (openTime.isBefore(closeTime)) {
            currentTime.isAfter(openTime) && currentTime.isBefore(closeTime)
        } else {
            // Hours that cross midnight land here: with open 22:00 and close 02:00, both 23:00 and
            // 01:00 count as open.
            currentTime.isAfter(openTime) || currentTime.isBefore(closeTime)
        }
    } else {
        null
    }
}
