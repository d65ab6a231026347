/*
 * Actions the category settings screen sends to its view model: flipping a toggle, opening
 * automatic watching, or passing the current settings map.
 */
package com.norletix.go.features.notifications.presentation.settings.categories

sealed interface NotificationsCategoryEvents {
    data class UpdateToggle(val key: String, val isChecked: Boolean) : NotificationsCategoryEvents
    data object NavigateToAutomaticWatching : NotificationsCategoryEvents
    data class UpdateDisableSettings(val settings: Map<String, Boolean>) : NotificationsCategoryEvents
}
