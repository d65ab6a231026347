package app.time

/**
 * Time snapshot.
 * @param posixTimeMs The POSIX time in epoch milliseconds.
 * @param timeSinceLastNtpSyncMs Elapsed milliseconds since the last NTP sync, or null.
 */
public data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?,
)
