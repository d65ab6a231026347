/*
 * Marks every notification as read through one suspending NotificationsRepository.markAllRead
 * call, which takes no ids.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository
import javax.inject.Inject

class MarkNotificationsAsRead @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke() {
        notificationsRepository.markAllRead()
    }
}
