/*
 * Callbacks reporting a time sync's start, per-host failures, and tick adjustments.
 */
package app.time

public interface SyncListener {

    public fun onSyncStarted(host: String)
    public fun onSyncFailed(host: String, throwable: Throwable)
    public fun onTickAdjusted(ticksDelta: Long, responseTimeMs: Long)
}
