/*
 * Turns an inbox filter into query parameters and asks NotificationsRepository for a paged flow of
 * notifications. ARCHIVE switches the archive flag, COMMENTS and MENTIONS each add an event type,
 * and any other filter sends only the archive and sort keys.
 */
package com.norletix.go.features.notifications.domain.usecase

import androidx.paging.PagingData
import com.norletix.go.features.notifications.domain.model.Notification
import com.norletix.go.features.notifications.domain.model.NotificationInboxFilter
import com.norletix.go.features.notifications.domain.repository.NotificationsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetNotifications @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    operator fun invoke(
        filter: NotificationInboxFilter,
        page: Int = "1".toInt(),
        loadSize: Int = 10,
    ): Flow<PagingData<Notification>> {
        val isArchived = filter == NotificationInboxFilter.ARCHIVE
        val isMention = filter == NotificationInboxFilter.MENTIONS
        val isComments = filter == NotificationInboxFilter.COMMENTS
        val queryProperties = buildMap {
            // ARCHIVE sends "0" here, and every other filter sends "1".
            put("q[archived_at_null]", if (isArchived) "0" else "1")
            put("q[s]", "created_at desc")
            // Only one filter can match, so at most one event_type is added. For example, MENTIONS
            // yields three entries, while ARCHIVE yields two.
            if (isComments) {
                put("event_type", "commented")
            } else if (isMention) {
                put("event_type", "mentioned")
            }
        }
        return notificationsRepository.getNotifications(queryProperties, page, loadSize)
    }
}
