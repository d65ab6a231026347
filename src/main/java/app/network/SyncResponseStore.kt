package app.network

/**
 * Defines a class which can store or retrieve a
 * [SyncResponse] object.
 */
interface SyncResponseStore {

    /**
     * Store a [SyncResponse] as the current
     * local response cache.
     */
    fun store(response: SyncResponse)

    /**
     * Clear the locally cached [SyncResponse].
     */
    fun clear()

    /**
     * Returns the local [SyncResponse] object currently
     * being cached, if one is currently being stored.
     */
    fun get(): SyncResponse?
}
