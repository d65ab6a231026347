/*
 * Declares the contract for a local store of the inbox's selected filter and a list of category
 * strings, all read and written synchronously.
 */
package com.norletix.go.features.notifications.domain.repository

import com.norletix.go.features.notifications.domain.model.NotificationInboxFilter

interface NotificationInboxCacheRepository {
    fun getFilter(): NotificationInboxFilter

    fun setFilter(filter: NotificationInboxFilter)

    fun getCategories(): List<String>

    fun addCategory(category: String)

    fun removeCategory(category: String)

    fun clearCategories()
}
