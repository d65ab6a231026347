/*
 * Defines the navigation event that passes a notification setting key and its checked state on.
 */
package com.norletix.go.features.notifications.presentation.settings.extraSettings

interface ExtraSettingsNavEvent {
    data class ChangeNotificationsSettings(
        val key: String,
        val isChecked: Boolean
    ) : ExtraSettingsNavEvent
}
