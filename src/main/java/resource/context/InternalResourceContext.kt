package resource.context

/**
 * Context attached to internal resource events.
 *
 * @property resourceId The identifier of the resource being tracked.
 * @property eventCreatedAtNanos The time, in nanoseconds, at which this context was created.
 */
internal data class InternalResourceContext(
    val resourceId: String,
    val eventCreatedAtNanos: Long
)
