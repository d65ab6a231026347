/*
 * Bundles the nine notification use cases into one injectable object, so a consumer can take them
 * as a single dependency. As a data class, it gets equality and copy from these fields.
 */
package com.norletix.go.features.notifications.domain.usecase

import javax.inject.Inject

data class NotificationsUseCases @Inject constructor(
    val getNotifications: GetNotifications,
    val getRecentNotifications: GetRecentNotifications,
    val archiveNotifications: ArchiveNotifications,
    val markNotificationAsRead: MarkNotificationAsRead,
    val markNotificationsAsRead: MarkNotificationsAsRead,
    val archiveNotification: ArchiveNotification,
    val unarchiveNotification: UnarchiveNotification,
    val getCachedFilter: GetCachedFilter,
    val addFilter: AddFilter,
)
