/*
 * Closed set of settings events; being sealed, a `when` over them can be exhaustive without an
 * else branch.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

sealed interface UserSettingsEvents {
    data class MenuAction(val menuState: MenuState) : UserSettingsEvents
    data class Navigate(val key: String) : UserSettingsEvents
    object NavigateBack : UserSettingsEvents
    object RefreshForm : UserSettingsEvents
}
