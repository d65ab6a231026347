package com.norletix.go_app.repositories

import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.contact.Contact

/**
 * WatchableRepository encapsulates retrieving, adding and removing watchers
 * on a watchable item.
 */
interface WatchableRepository {
    /**
     * Watches the item with id: [watchableId]
     */
    suspend fun watch(watchableId: Int)

    /**
     * Stops watching the item with id: [watchableId]
     */
    suspend fun unwatch(watchableId: Int)

    /**
     * Returns the list of watchers on the item with id: [watchableId]
     */
    fun getWatchers(watchableId: Int): RemotePagedListing<Contact>
}
