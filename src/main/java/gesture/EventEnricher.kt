package gesture

import events.ActionEvent

/**
 * Enrichment happens at two points: enrichBuilder runs before the event is built and enrichEvent
 * runs after. Both return their result, which callers should use.
 */
interface EventEnricher {
    /**
     * Adds info to an [ActionEvent.Builder] before it has been built to an [ActionEvent].
     *
     * @param actionEventBuilder The builder representing an ActionEvent whose data should be enriched
     * before being passed along to the Session
     * @return An updated [ActionEvent.Builder]
     */
    fun enrichBuilder(actionEventBuilder: ActionEvent.Builder<*>): ActionEvent.Builder<*>

    /**
     * Adds info to an [ActionEvent] after it has been built.
     *
     * @param actionEvent The actionEvent that should be enriched before being passed along to the
     * Session
     * @return The [ActionEvent] after its data has been enriched
     */
    fun enrichEvent(actionEvent: ActionEvent): ActionEvent
}
