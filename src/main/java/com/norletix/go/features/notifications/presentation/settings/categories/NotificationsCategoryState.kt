/*
 * Screen state holding the shown category and whether its email and push items are enabled; both
 * flags start true until a settings map is applied.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

import com.norletix.fleetiomultiplatform.feature.notifications.model.NotificationCategory
import com.norletix.go.features.notifications.presentation.settings.utils.NotificationCategoryUI

data class NotificationsCategoryState(
    val notificationCategory: NotificationCategory? = null,
    val enabledEmailNotificationItems: Boolean = true,
    val enabledPushNotificationItems: Boolean = true
) {
    /**
     * Null when no category is set or the category has no top-level toggle key.
     */
    fun notificationCategoryUI(): NotificationCategoryUI? = notificationCategory?.topLevelToggleKey?.let { NotificationCategoryUI.fromKey(it) }
}
