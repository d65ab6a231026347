/*
 * Route strings for the user settings screens, all under the "user_settings" prefix (for example
 * "user_settings/appearance"), plus one argument key.
 */
package com.norletix.go_app.features.settings.user_settings.presentation

object UserSettingsNavParams {
    private const val USER_SETTINGS = "user_settings"
    const val USER_SETTINGS_ROUTE = "$USER_SETTINGS/home"
    const val CHANGE_APP_LANGUAGE_ROUTE = "$USER_SETTINGS/change_app_language"
    const val CHANGE_APPEARANCE_ROUTE = "$USER_SETTINGS/appearance"

    // Key
    const val ARG_LANGUAGE = "language"
}
