/*
 * One-off events the view model emits for the host to handle: open automatic watching, or apply a
 * toggle change.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

sealed interface NotificationsCategoryNavEvent {
    data object NavigateToAutomaticWatching : NotificationsCategoryNavEvent
    data class ChangeNotificationsSettings(val key: String, val isChecked: Boolean) : NotificationsCategoryNavEvent
}
