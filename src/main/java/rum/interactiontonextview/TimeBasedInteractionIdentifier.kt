/*
 * Matches when the current view was created within a time threshold (3000 ms by default) after the
 * previous view's last interaction. The threshold is converted to nanoseconds once, and equality
 * and hashing both use that converted value.
 */
package rum.interactiontonextview

import java.util.concurrent.TimeUnit

class TimeBasedInteractionIdentifier(
    val timeThresholdInMilliseconds: Long = THRESHOLD_IN_MILLIS,
) : InteractionIdentifier {
    /**
     * Computed once, so each match compares nanoseconds directly; for example, 3000 ms becomes
     * 3_000_000_000 ns.
     */
    private val thresholdNanos = TimeUnit.MILLISECONDS.toNanos(timeThresholdInMilliseconds)

    override fun matches(context: PreviousViewLastInteractionContext): Boolean {
        val currentViewStartTimestamp = context.currentViewCreationTimestamp

        // A null view timestamp never matches. A view timestamp earlier than the event gives a
        // negative difference, which always passes.
        return currentViewStartTimestamp != null &&
                (currentViewStartTimestamp - context.eventCreatedAtNanos) < thresholdNanos
    }

    fun isDefaultThreshold() = THRESHOLD_IN_MILLIS == timeThresholdInMilliseconds

    // Two identifiers are equal when their thresholds in nanoseconds match
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TimeBasedInteractionIdentifier

        return thresholdNanos == other.thresholdNanos
    }

    override fun hashCode(): Int {
        // Hashes the same field that equals compares, so equal identifiers share a hash.
        return thresholdNanos.hashCode()
    }

    companion object {
        const val THRESHOLD_IN_MILLIS = 3_000L
    }
}
