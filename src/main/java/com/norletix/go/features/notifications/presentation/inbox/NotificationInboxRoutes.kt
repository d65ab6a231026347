/*
 * Route strings for the inbox screen and its settings screen, which sits under the inbox path.
 */
package com.norletix.go.features.notifications.presentation.inbox

object NotificationInboxRoutes {
    const val HOME = "notifications_inbox"
    const val SETTINGS = "notifications_inbox/settings"
}
