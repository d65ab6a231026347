/*
 * Lists reminder offsets before an event in milliseconds, derives seconds from them, and maps a
 * seconds value back to an entry.
 */
package com.norletix.go_app.models.notifications

enum class RemindAtInterval (val diffInMilli: Int) {
    AtTimeOfEvent(0),
    FiveMinutesBefore(300000),
    ThirtyMinutesBefore(1800000),
    OneHourBefore(3600000),
    TwoHoursBefore(7200000),
    OneDayBefore(86400000),
    ThreeDaysBefore(259200000),
    OneWeekBefore(604800000);

    /**
     * Integer division, e.g. OneHourBefore gives 3600000 / 1000 = 3600.
     */
    val diffInSecs: Int
        get() = diffInMilli / 1000

    companion object {
        // Falls back to AtTimeOfEvent when no interval matches
        fun fromDiffInSecs(diffInSecs: Int) = entries.find {
            it.diffInSecs == diffInSecs
        } ?: AtTimeOfEvent
    }
}
