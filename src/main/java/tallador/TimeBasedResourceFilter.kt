/*
 * Accepts a completed resource only when it finished within a millisecond threshold after its view
 * was created. The threshold is turned into nanoseconds once, and that value drives both accept
 * and equality.
 */
package tallador

import java.util.concurrent.TimeUnit

internal class TimeBasedResourceFilter(
    val timeThresholdInMilliseconds: Long = DEFAULT_THRESHOLD_MILLIS
) : ResourceFilter {
    private val thresholdNanos = TimeUnit.MILLISECONDS.toNanos(timeThresholdInMilliseconds)

    override fun accept(context: NetworkSettledResourceContext): Boolean {
        // A view with no creation timestamp never counts any resource.
        val viewCreatedTimestamp = context.viewCreatedTimestamp ?: return false
        val delta = context.eventCreatedAtNanos - viewCreatedTimestamp
        // With the default 100 ms, thresholdNanos is 100,000,000, so a delta of 99,999,999 is
        // accepted and a delta of exactly 100,000,000 is rejected.
        return delta < thresholdNanos
    }

    internal val isDefaultThreshold: Boolean
        get() = DEFAULT_THRESHOLD_MILLIS == timeThresholdInMilliseconds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (TimeBasedResourceFilter::class.java != other?.javaClass) return false
        other as TimeBasedResourceFilter
        // Comparing converted nanoseconds keeps equals consistent with hashCode.
        return thresholdNanos == other.thresholdNanos
    }

    override fun hashCode(): Int = thresholdNanos.hashCode()

    companion object {
        const val DEFAULT_THRESHOLD_MILLIS = 100L
    }
}
