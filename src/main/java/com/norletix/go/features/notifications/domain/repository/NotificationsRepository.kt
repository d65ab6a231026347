/*
 * Declares the contract for loading notifications as a paged flow, and for marking them read,
 * archiving them and unarchiving them, either by id or all at once.
 */
package com.norletix.go.features.notifications.domain.repository

import androidx.paging.PagingData
import com.norletix.go.features.notifications.domain.model.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {

    fun getNotifications(
        params: Map<String, String>,
        page: Int,
        loadSize: Int,
    ): Flow<PagingData<Notification>>

    /**
     * Callers that omit count get 5.
     */
    suspend fun getRecent(count: Int = 5): List<Notification>

    suspend fun markAllRead()

    suspend fun markAsRead(notificationId: Int)

    suspend fun archive(notificationId: Int)

    suspend fun archiveAll()

    suspend fun unarchive(notificationId: Int)

}
