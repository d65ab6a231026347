/*
 * Marks a single notification as read by id via NotificationsRepository.markAsRead, suspending
 * until the call completes.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository
import javax.inject.Inject

class MarkNotificationAsRead @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke(notificationId: Int) {
        notificationsRepository.markAsRead(notificationId)
    }
}
