/*
 * Records which of two origins, INBOX or SETTINGS, a navigation started from.
 */
package com.norletix.go.features.notifications.presentation.settings.utils

enum class NavigationFrom {
    INBOX, SETTINGS
}
