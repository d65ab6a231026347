package tallador

/**
 * Context information used to determine whether to include a resource in the network settled metric
 * of a RUM view. This is passed to implementations of <code>ResourceFilter</code>.
 */
data class NetworkSettledResourceContext(
    /**
     * The id of the resource or request that has been completed.
     */
    val resourceId: String,

    /**
     * Timestamp in nanoseconds of when the resource completed.
     */
    val eventCreatedAtNanos: Long,

    /**
     * Timestamp of the view's creation or restart.
     */
    val viewCreatedTimestamp: Long?,
)
