/*
 * Fetches a bounded list of recent notifications by passing count straight to
 * NotificationsRepository.getRecent.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.model.Notification
import com.norletix.go.features.notifications.domain.repository.NotificationsRepository
import javax.inject.Inject

class GetRecentNotifications @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    /**
     * count is required here, so the repository's default of 5 never applies through this class.
     */
    suspend operator fun invoke(count: Int): List<Notification> {
        return notificationsRepository.getRecent(count)
    }
}
