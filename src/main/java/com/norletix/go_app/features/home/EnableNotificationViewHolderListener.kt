/*
 * Callbacks the notification prompt row calls when its dismiss or enable button is tapped.
 */
package com.norletix.go_app.features.home

interface EnableNotificationViewHolderListener {
    fun dismissEnableNotifications()
    fun enableNotificationsSelected()
}
