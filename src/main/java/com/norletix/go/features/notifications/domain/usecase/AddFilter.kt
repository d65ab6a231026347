/*
 * Parses a filter name into a NotificationInboxFilter constant and stores it in the inbox cache
 * repository.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.model.NotificationInboxFilter
import com.norletix.go.features.notifications.domain.repository.NotificationInboxCacheRepository
import javax.inject.Inject

class AddFilter @Inject constructor(
    private val notificationInboxCacheRepository: NotificationInboxCacheRepository,
) {
    operator fun invoke(filter: String) {
        // valueOf needs an exact constant name such as ARCHIVE, and any other string throws
        // IllegalArgumentException.
        notificationInboxCacheRepository.setFilter(NotificationInboxFilter.valueOf(filter))
    }
}
