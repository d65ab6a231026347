/*
 * Keeps the inbox filter and the set of selected categories in memory only, for the lifetime of
 * this instance. The filter starts at INBOX and the categories start empty.
 */
package com.norletix.go.features.notifications.data.repository

import com.norletix.go.features.notifications.domain.model.NotificationInboxFilter
import com.norletix.go.features.notifications.domain.repository.NotificationInboxCacheRepository

class NotificationInboxCacheRepositoryImpl : NotificationInboxCacheRepository {

    private var filter: NotificationInboxFilter = NotificationInboxFilter.INBOX

    override fun getFilter(): NotificationInboxFilter = filter

    override fun setFilter(filter: NotificationInboxFilter) {
        this.filter = filter
    }
    val categories = mutableSetOf<String>()

    /**
     * Returns a copy, so callers cannot change the set through it. The order follows insertion
     * order, because mutableSetOf keeps insertion order.
     */
    override fun getCategories(): List<String> = categories.toList()

    // Toggles the category: removes it if already selected, otherwise adds it.
    override fun addCategory(category: String) {
        if (categories.contains(category)) {
            categories.remove(category)
        } else {
            categories.add(category)
        }
    }

    /**
     * Removing a category that is not selected does nothing, unlike addCategory, which would add
     * it.
     */
    override fun removeCategory(category: String) {
        categories.remove(category)
    }

    override fun clearCategories() {
        categories.clear()
    }
}
