/*
 * Defines route patterns for the notification settings screens, and builders that fill in the
 * category segment.
 */
package com.norletix.go.features.notifications.presentation.settings

object NotificationsSettingsRoutes {
    const val HOME = "notifications"
    const val SETTINGS = "notification_settings"
    const val EXTRA_SETTINGS = "extra"
    const val KEY_CATEGORY = "category"
    /**
     * The patterns keep {category} as a placeholder. settingsRoute("x") yields
     * "notifications/notification_settings/x", which matches this pattern.
     */
    const val SETTINGS_ROUTE = "$HOME/$SETTINGS/{$KEY_CATEGORY}"
    const val EXTRA_SETTINGS_ROUTE = "$HOME/$SETTINGS/$EXTRA_SETTINGS/{$KEY_CATEGORY}"

    fun settingsRoute(key: String) = "$HOME/$SETTINGS/$key"
    fun extraSettingsRoute(key: String) = "$HOME/$SETTINGS/$EXTRA_SETTINGS/$key"
}
