/*
 * Adds events to the queue while holding the same lock that the queue's own synchronized methods
 * use.
 */
package app.analytics

internal class EventPublisher(private val eventsProvidersManager: EventQueue) {
    fun publish(newEvent: PublishedEvent) {
        synchronized(eventsProvidersManager) {
            eventsProvidersManager.addEvent(newEvent)
        }
    }
}
