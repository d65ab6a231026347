/*
 * Storage contract for the sync time, tick delta and cached time, with a clear operation.
 */
package app.time

public interface TimeStorage {
    public fun getSyncTime(): Long
    public fun setSyncTime(syncTimeMs: Long)

    public fun getDelta(): Long
    public fun setDelta(delta: Long)

    public fun setCachedTime(cachedTimeMs: Long)

    public fun getCurrentTime(): Long

    public fun clear()
}
