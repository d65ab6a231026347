package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository

/**
 * Counterpart to ArchiveNotification for a single notification id.
 */
class UnarchiveNotification(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke(notificationId: Int) {
        notificationsRepository.unarchive(notificationId)
    }
}
