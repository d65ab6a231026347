/*
 * Thread-safe buffer of analytics events: drainEvents copies and clears the list under one lock,
 * so each added event is returned by only one drain.
 */
package app.analytics

import androidx.annotation.AnyThread

internal class EventQueue {
    internal val events: MutableList<AnalyticsEvent> = mutableListOf()

    @Synchronized
    fun drainEvents(): List<AnalyticsEvent> {
        val eventsCopy = events.toList()
        events.clear()

        return eventsCopy
    }

    @Synchronized
    @AnyThread
    fun addEvent(event: AnalyticsEvent) {
        events.add(event)
    }
}
