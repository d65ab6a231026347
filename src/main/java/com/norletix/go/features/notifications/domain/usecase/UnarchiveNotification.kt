/*
 * Restores an archived notification by id through NotificationsRepository.unarchive, reversing
 * what ArchiveNotification does.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository
import javax.inject.Inject

class UnarchiveNotification @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke(notificationId: Int) {
        notificationsRepository.unarchive(notificationId)
    }
}
