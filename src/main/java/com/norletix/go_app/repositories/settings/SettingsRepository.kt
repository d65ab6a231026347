/*
 * Wraps SettingsApi for user settings: loading returns the server's settings or null, and updating
 * sends the given settings, each as one direct API call.
 */
package com.norletix.go_app.repositories.settings

import javax.inject.Inject

import com.norletix.go_app.api.SettingsApi
import com.norletix.go_app.models.settings.Settings

class SettingsRepository @Inject constructor(
    private val api: SettingsApi
) {

    suspend fun getSettings(): Settings? {
        return api.getUserSettings()
    }

    /**
     * Sends the settings and returns what the server saved.
     */
    suspend fun updateSettings(settings: Settings): Settings = api.updateUserSettings(settings)
}
