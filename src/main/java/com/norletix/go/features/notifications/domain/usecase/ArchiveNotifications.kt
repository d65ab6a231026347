/*
 * Archives every notification through one suspending NotificationsRepository.archiveAll call, with
 * no per-id loop here.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.repository.NotificationsRepository
import javax.inject.Inject

class ArchiveNotifications @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
) {

    suspend operator fun invoke() {
        notificationsRepository.archiveAll()
    }
}
