package app.analytics

/**
 * Adds events to the [EventsProvidersManager], synchronized on the manager.
 */
class EventQueue2(eventsProvidersManager: EventsProvidersManager) {
    private val eventsProvidersManager: EventsProvidersManager

    fun addEvent(newEvent: Event2) {
        // Locking on the manager serializes these adds with any other code synchronized on the
        // same manager.
        synchronized(eventsProvidersManager) {
            eventsProvidersManager.events.add(newEvent)
        }
    }

    init {
        this.eventsProvidersManager = eventsProvidersManager
    }
}
