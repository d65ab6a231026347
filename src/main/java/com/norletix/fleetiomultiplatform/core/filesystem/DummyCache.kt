/*
 * Persists a single Dummy through JsonCacheManager; each write replaces the stored one, and read
 * returns null when nothing is stored.
 */
package com.norletix.fleetiomultiplatform.core.filesystem

internal class DummyCache(context: Any?) {
    private val cacheManager = JsonCacheManager(context)

    fun read(): Dummy? {
        return cacheManager.read()
    }

    fun write(data: Dummy) {
        cacheManager.write(data)
    }
}
