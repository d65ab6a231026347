package rum.interactiontonextview

/**
 * A null currentViewCreationTimestamp makes the time-based identifier never match.
 */
data class PreviousViewLastInteractionContext(
    val actionType: o2.a_2.d,
    val eventCreatedAtNanos: Long,
    val currentViewCreationTimestamp: Long?,
)
