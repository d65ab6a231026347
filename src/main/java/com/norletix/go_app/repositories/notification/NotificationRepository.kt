/*
 * Builds a paged, observable list of notifications and passes through the notification api's
 * suspend calls for unseen counts, marking as seen and archiving. getNotifications feeds a data
 * source factory into a LivePagedListBuilder and returns the current source's network state
 * alongside the list.
 */
package com.norletix.go_app.repositories.notification

import javax.inject.Inject

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.norletix.go_app.api.NotificationApi
import com.norletix.go_app.data_source.notification.NotificationDataSourceFactory
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.notification.Notification

class NotificationRepository @Inject constructor(
    private val api: NotificationApi
) {
    fun getNotifications(
        archived: Boolean = false
    ): RemotePagedListing<Notification> {
        val query = mutableMapOf("q[s]" to "created_at desc")
        // With archived = false it sends "1", which asks only for notifications whose archived_at
        // is null. With true it sends "0" for the archived ones. Either way the results come
        // newest first.
        query["q[archived_at_null]"] = if (archived) "0" else "1"

        val dataSourceFactory = NotificationDataSourceFactory(query, api)
        // Tracks the network state of whichever data source the factory produced last, and
        // switches to the new source when one replaces it.
        val refreshState = dataSourceFactory.dataSourceSet.switchMap { it.networkStateChanged }
        // Loads ten items at a time, including the first load, with no placeholders.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        val pagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
        return RemotePagedListing(
            pagedList,
            networkState = refreshState
        )
    }

    suspend fun getUnseenNotificationCount(): Int {
        val receivedNotification = api.queryUnseenNotificationsCount()
        return receivedNotification.unseenCount
    }

    suspend fun markNotificationsAsSeen() {
        api.markAllAsSeen()
    }

    suspend fun unarchiveNotification(id: Int) {
        api.unarchive(id)
    }

    suspend fun archiveNotification(id: Int) {
        api.archive(id)
    }

    suspend fun archiveAllNotifications() {
        api.archiveAll()
    }
}
