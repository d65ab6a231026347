package app.vitals

/**
 * Sampling frequencies for vitals, each with its period in milliseconds.
 * [NEVER] has a period of 0.
 *
 * @property periodInMs The time period between vital collections, in milliseconds.
 */
enum class VitalFrequency(internal val periodInMs: Long) {
    FREQUENT(100),
    AVERAGE(500),
    RARE(1000),
    /**
     * Period 0 sets this apart from the three real sampling periods.
     */
    NEVER(0)
}
