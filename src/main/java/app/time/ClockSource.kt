package app.time

/**
 * uptimeMs has no stated epoch, unlike posixTimeMs.
 */
public interface ClockSource {
    /** Milliseconds since the Unix epoch. */
    public val posixTimeMs: Long

    public val uptimeMs: Long
}
