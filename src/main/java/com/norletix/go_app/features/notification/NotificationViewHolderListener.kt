/*
 * Callbacks that notification rows use to pass taps and archive requests back to their host.
 */
package com.norletix.go_app.features.notification

import com.norletix.go_app.models.notification.Notification

interface NotificationViewHolderListener {
    fun onNotificationSelected(notification: Notification)
    fun markNotificationAsRead(notification: Notification)
}
