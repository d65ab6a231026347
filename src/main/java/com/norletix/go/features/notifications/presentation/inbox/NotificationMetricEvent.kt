/*
 * Holds the event names the inbox reports for screen views, taps on settings, reply, filter chips
 * and notifications, and dismissal of the web-only dialog; every name ends in _android.
 */
package com.norletix.go.features.notifications.presentation.inbox

internal object NotificationMetricEvent {
    const val NOTIFICATION_INBOX_SCREEN_VIEWED = "notification_inbox_screen_viewed_android"
    const val NOTIFICATION_SETTINGS_TAPPED = "notification_settings_tapped_android"
    const val REPLY_TAPPED = "notification_inline_comment_reply_tapped_android"
    const val FILTER_CHIP_TAPPED = "notification_filter_chip_tapped_android"
    const val NOTIFICATION_TAPPED = "notification_tapped_android"
    const val WEB_ONLY_DIALOG_DISMISSED = "web_only_dialog_dismissed_android"
}
