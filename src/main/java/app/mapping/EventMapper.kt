package app.mapping

/**
 * Maps events to include/replace/exclude fields.
 */
public fun interface EventMapper<T> {

    /**
     * Returns the mapped event, or `null` to exclude the given event.
     */
    public fun map(event: T): T?
}
