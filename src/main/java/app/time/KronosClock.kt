package app.time

public interface KronosClock: ClockSource {

    /** Current time together with the time elapsed since the last NTP sync. */
    public val currentTime: KronosTime

    public fun sync()

    public fun shutdown()

    /**
     * Reads currentTime on every access, and the sync age is dropped.
     */
    override val posixTimeMs: Long
        get() = currentTime.posixTimeMs
}
