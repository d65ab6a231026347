/*
 * Archives a single notification by id by delegating to NotificationsRepository.archive,
 * suspending until the repository returns.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository
import javax.inject.Inject

class ArchiveNotification @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke(notificationId: Int) {
        notificationsRepository.archive(notificationId)
    }
}
