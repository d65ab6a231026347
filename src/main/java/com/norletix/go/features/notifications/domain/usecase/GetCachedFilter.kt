/*
 * Reads the inbox filter the cache repository currently holds; AddFilter is what writes it.
 */
package com.norletix.go.features.notifications.domain.usecase

import com.norletix.go.features.notifications.domain.model.NotificationInboxFilter
import com.norletix.go.features.notifications.domain.repository.NotificationInboxCacheRepository
import javax.inject.Inject

class GetCachedFilter @Inject constructor(
    private val notificationInboxCacheRepository: NotificationInboxCacheRepository,
) {
    operator fun invoke(): NotificationInboxFilter {
        // No default is applied here, so the result is whatever the repository returns.
        return notificationInboxCacheRepository.getFilter()
    }
}
