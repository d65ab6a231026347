/*
 * Reads and changes notifications through the remote API, converting each item returned to the
 * domain Notification with mapTo. getNotifications builds a paged flow whose loader queries with
 * the given filter params. getRecent makes one direct query instead. The other methods pass single
 * actions straight to the API.
 */
package com.norletix.go.features.notifications.data.repository

import com.norletix.go.common.global.utils.paging.createPager
import com.norletix.go.features.notifications.data.mapper.mapTo
import com.norletix.go.features.notifications.data.remote.NotificationsApi
import com.norletix.go.features.notifications.domain.model.Notification
import com.norletix.go.features.notifications.domain.repository.NotificationsRepository

import androidx.paging.PagingData
import androidx.paging.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class NotificationsRepositoryImpl @Inject constructor(
    private val notificationsApi: NotificationsApi
) : NotificationsRepository {

    override fun getNotifications(
        params: Map<String, String>,
        page: Int,
        loadSize: Int
    ): Flow<PagingData<Notification>> = createPager { pageNum ->
        notificationsApi.query(params, pageNum, loadSize)
    }.flow.map { pagingData -> pagingData.map { it.mapTo() } }

    /**
     * Fetches only unarchived notifications, newest first, as page 0 holding count items; for
     * example, count 5 yields at most 5 notifications.
     */
    override suspend fun getRecent(count: Int): List<Notification> {
        val params = buildMap {
            put("q[archived_at_null]", "1")
            put("q[s]", "created_at desc")
        }
        return notificationsApi.query(params, 0, count).map { it.mapTo() }
    }

    override suspend fun archive(notificationId: Int) {
        notificationsApi.archive(notificationId)
    }

    override suspend fun archiveAll() {
        notificationsApi.archiveAll()
    }

    override suspend fun unarchive(notificationId: Int) {
        notificationsApi.unarchive(notificationId)
    }

    override suspend fun markAsRead(notificationId: Int) {
        // Marking as read is sent as the API's markAsSeen call.
        notificationsApi.markAsSeen(notificationId)
    }

    override suspend fun markAllRead() {
        notificationsApi.markAllAsRead()
    }
}
