package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository

/**
 * Archives one notification by id; ArchiveNotifications archives all instead.
 */
class ArchiveNotification(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke(notificationId: Int) {
        notificationsRepository.archive(notificationId)
    }
}
