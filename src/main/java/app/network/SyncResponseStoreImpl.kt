/*
 * Writes a SyncResponse's delta, cached time and sync time into TimeStorage fields. On read it
 * rebuilds a response from those fields, using the device clock.
 */
package app.network

import app.time.ClockSource
import app.time.TimeStorage

/**
 * Implements [SyncResponseStore].
 */
internal class SyncResponseStoreImpl(
    private val syncResponseCache: TimeStorage,
    private val deviceClock: ClockSource
) : SyncResponseStore {

    /**
     * The three writes run under this object's lock, so store and clear cannot interleave.
     */
    override fun store(response: SyncResponse) = synchronized(this) {
        syncResponseCache.currentTime = response.delta
        syncResponseCache.cachedTime = response.cachedTime
        syncResponseCache.syncTime = response.syncTime
    }

    override fun clear() = synchronized(this) {
        syncResponseCache.clear()
    }

    override fun get(): SyncResponse? {
        val currentTime = syncResponseCache.currentTime
        val cachedTime = syncResponseCache.cachedTime
        val syncTime = syncResponseCache.syncTime

        // A cached time of 0 is read as nothing stored, so the method returns null.
        if (cachedTime == 0L) return null

        return SyncResponse(
            delta = currentTime,
            cachedTime = cachedTime,
            syncTime = syncTime,
            deviceClock = deviceClock
        )
    }

}
