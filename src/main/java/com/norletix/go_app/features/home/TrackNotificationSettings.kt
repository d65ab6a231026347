/*
 * Sends a push-notification-settings analytics event with each stored setting as a string,
 * reporting null values as "false", plus the system permission flag.
 */
package com.norletix.go_app.features.home

suspend fun HomeViewModel.trackNotificationSettings(hasPermissions: Boolean) {
    val properties = mutableMapOf<String, String>()
    properties.putAll(notificationSettingsRepository.getNotificationSettings().settings.map {
        it.key to (it.value?.toString() ?: "false")
    })
    properties.put("system_permission", hasPermissions.toString())

    analyticsService.track("Push Notifications Settings", properties)
}
